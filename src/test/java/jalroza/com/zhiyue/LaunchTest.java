/*
 * Checks the first launch: signUp(false) must give a server account whose id is stored in SpUtils
 * under "userid", with sex "2" and MyApplication.Isman false, and a MainActivity built afterwards
 * must stay open and show fl_content.
 */
package jalroza.com.zhiyue;

import org.junit.Test;
import org.robolectric.Robolectric;

import bookserver.BookServer;
import jalroza.com.zhiyue.utils.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchMakesADeviceAccountAndALaterOneGoesStraightToMain() {
        BookServer.User user = signUp(false);
        assertEquals(user.userid + "", SpUtils.getString("userid"));
        assertEquals("2", user.sex);
        assertFalse(MyApplication.Isman);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.fl_content) != null);
    }
}
