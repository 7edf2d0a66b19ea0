/*
 * Checks that two getAppSetIdInfo calls on one zzr client each complete their listener, with the
 * same non-null id and the app scope.
 */
package com.google.android.gms.internal.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h6.b_2;
import q7.Task;

@RunWith(RobolectricTestRunner.class)
public class AppSetClientTest {

    @Test
    public void deliversTheSameAppSetIdToEachCallback() {
        final List<b_2> results = new ArrayList<b_2>();
        Task.OnCompleteListener<b_2> callback = new Task.OnCompleteListener<b_2>() {
            @Override
            public void onComplete(Task<b_2> task) {
                results.add(task.getResult());
            }
        };
        zzr client = new zzr(RuntimeEnvironment.getApplication());
        // The assertions follow without idling any looper, so each listener must have run by the
        // time this returns or soon after on the same thread.
        client.getAppSetIdInfo().addOnCompleteListener(callback);
        client.getAppSetIdInfo().addOnCompleteListener(callback);

        assertEquals(2, results.size());
        assertNotNull(results.get(0).getId());
        // Equal ids across both calls show the id is kept rather than made anew per call.
        assertEquals(results.get(0).getId(), results.get(1).getId());
        assertEquals(b_2.SCOPE_APP, results.get(1).getScope());
    }
}
