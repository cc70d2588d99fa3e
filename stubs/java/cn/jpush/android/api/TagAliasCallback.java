// Stand-in for the JPush Android client 3.x's cn.jpush.android.api.TagAliasCallback: code 0 is success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
