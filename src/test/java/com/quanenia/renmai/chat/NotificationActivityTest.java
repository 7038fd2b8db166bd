/*
 * A second user follows the first on the server, which should leave the first user one alert of
 * the attention type. The first user then opens NotificationActivity with that type in its extra.
 * The test awaits the alert's text in the list, checks the title, and awaits the server reporting
 * the alert read.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.SystemAlert;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.ui.activity.NotificationActivity;
import com.quanenia.renmai.util.HttpModelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * C7: the "谁喜欢我" notifications, opened as their conversation row opens them (extra type), list the
 * server's alerts and mark them all read once shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    @Test
    public void theAlertsOfTheTypeAreListedAndReadAll() throws Exception {
        UserInfo me = chat.serverLogin("13900000041");
        // Switches the session to the second number, so addAttention below is made by that user
        // toward me.
        chat.serverLogin("13900000042");
        server.<String>ok(cb -> HttpModelUtil.getInstance().addAttention(me.getId(), 0, cb));
        chat.serverLogin("13900000041");
        chat.appLogin(me);

        // The type code goes in the "type" extra; the title asserted below must be that type's
        // description.
        Intent intent = new Intent(BaseApplication.getContext(), NotificationActivity.class).putExtra("type", SystemAlertTypeEnum.ATTENTION_ME.getTypeCode());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_recycler);
        server.await(() -> ChatSupport.texts(list).contains("1人喜欢了你"));
        assertEquals(SystemAlertTypeEnum.ATTENTION_ME.getTypeDesc() + "\n", ChatSupport.texts(activity.findViewById(R.id.tv_top_title)));

        server.await(() -> {
            // Polled, since the list has to show before the read mark is expected; exactly one
            // alert, with hasRead 1, is required.
            List<SystemAlert> alerts = RetrofitManager.getInstance().getServer().mySystemAlertList(SystemAlertTypeEnum.ATTENTION_ME.getTypeCode(), 1)
                    .blockingFirst().getData().getSystemAlertList();
            return alerts.size() == 1 && alerts.get(0).getHasRead() == 1;
        });
    }
}
