// Stand-in for SwipeBackLayout (not served by any registry here): the base screen that a swipe from the edge would close; here there is no gesture, the back key closes it.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
