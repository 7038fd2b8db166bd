#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by maven-antrun-plugin (see pom.xml).
#   android.sh unpack    TARGET                      unpack the AARs, make their res readable by aapt v1
#   android.sh resources TARGET FRAMEWORK_RES PKG    AAR classes on the class path, aapt, R classes
set -euo pipefail
step=$1 target=$2
project=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # $1 = aar file, $2 = folder
    [ -d "$2" ] && return 0
    mkdir -p "$2.tmp" && unzip -q -o "$1" -d "$2.tmp" && mv "$2.tmp" "$2"
    [ -d "$2/res" ] || return 0
    # aapt v1 does not know the <id name=".."/> shorthand, format= on android: attributes in a
    # declare-styleable, or forward @id references in layouts.
    find "$2/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
    find "$2/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

if [ "$step" = unpack ]; then
    for aar in "$target"/aar-files/*.aar; do
        unpack "$aar" "$target/aar/$(basename "$aar" .aar)"
    done
    for aar in "$target"/aar-test-files/*.aar; do
        name=$(basename "$aar" .aar)
        [ -e "$target/aar-files/$name.aar" ] || unpack "$aar" "$target/aar-test/$name"
    done
    exit 0
fi

framework=$3 pkg=$4
# AAR classes go where javac and the tests look for classes.
mkdir -p "$target/classes" "$target/test-classes"
for dir in "$target"/aar/*/; do
    jar=$dir/classes.jar
    [ -f "$dir/classes-androidx.jar" ] && jar=$dir/classes-androidx.jar
    for j in "$jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -n "$j" -x 'META-INF/*' -d "$target/classes"
    done
done
if [ -d "$target/aar-test" ]; then
    for dir in "$target"/aar-test/*/; do
        [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -x 'META-INF/*' -d "$target/test-classes"
    done
fi

# aapt: app res first, then each library's res; R for the app, the resource table for Robolectric.
out=$target/aapt
rm -rf "$out" && mkdir -p "$out/gen" "$out/r" "$out/assets"
res=(-S "$project/src/main/res")
# A checkout may run its stand-in server on a port of its own (file .server-port, not tracked), so
# that test runs of several checkouts on one machine don't meet; its setting then overlays the app's.
if [ -f "$project/.server-port" ]; then
    mkdir -p "$out/res-port/values"
    printf '<resources><string name="server_base_url">http://127.0.0.1:%s/</string></resources>\n' \
        "$(tr -dc 0-9 < "$project/.server-port")" > "$out/res-port/values/strings.xml"
    res=(-S "$out/res-port" "${res[@]}")
fi
packages=()
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
[ -d "$project/src/main/assets" ] && cp -r "$project/src/main/assets/." "$out/assets/"
cp "$project/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$out/AndroidManifest.xml" \
    -I "$framework" "${res[@]}" -A "$out/assets" -J "$out/gen" -F "$out/resources.ap_"

# The app's R with its nested classes as interfaces; every other package's R (the app's modules
# common and im, and each library) extends them, so all read the one resource table.
appdir=$out/r/${pkg//.//}
mkdir -p "$appdir"
sed -e 's/public static final class \([a-z_]*\) {/public interface \1 {/' \
    "$out/gen/${pkg//.//}/R.java" > "$appdir/R.java"
types=$(sed -n 's/.*public interface \([a-z_]*\) {.*/\1/p' "$appdir/R.java")
for p in "$pkg.common" "$pkg.im" "${packages[@]}"; do
    [ "$p" = "$pkg" ] && continue
    dir=$out/r/${p//.//}
    [ -f "$dir/R.java" ] && continue
    mkdir -p "$dir"
    {
        echo "package $p;"
        echo "public final class R {"
        for t in $types; do echo "    public static final class $t implements $pkg.R.$t {}"; done
        echo "}"
    } > "$dir/R.java"
done
