// Stand-in for the host app's start activity, which that app brings; tests only.
package com.iapp.app;

public class logoActivity extends android.app.Activity {
}
