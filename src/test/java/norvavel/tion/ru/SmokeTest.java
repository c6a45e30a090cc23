package norvavel.tion.ru;

import android.os.Looper;
import norvavel.tion.ru.presentation.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        System.out.println("FRAGMENTS " + a.getSupportFragmentManager().getFragments());
        System.out.println("NEXT " + shadowOf(a).getNextStartedActivity());
    }
}
