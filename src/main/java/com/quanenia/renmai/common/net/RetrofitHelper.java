/*
 * A public class in the net package that declares no members.
 */
package com.quanenia.renmai.common.net;

public class RetrofitHelper {
}
