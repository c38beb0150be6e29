/*
 * Checks the account store from getInstance. Inserted accounts can be found, the latest insert is
 * the last user along with its password, and deleting it makes the earlier account the last user
 * again. Both accounts are deleted at the end.
 */
package com.valnonor.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserLoginStoreTest {

    @Test
    public void keepsFindsAndDeletesAccountsAndRemembersTheLastOne() {
        UserLoginStore store = UserLoginStore.getInstance(RuntimeEnvironment.getApplication());
        store.insertUser("first", "p1");
        store.insertUser("second", "p2");
        assertTrue(store.hasUser("first"));
        assertEquals("second", store.getLastUser().username);
        assertEquals("p2", store.getLastUser().password);

        store.deleteUser("second");
        assertFalse(store.hasUser("second"));
        assertEquals("first", store.getLastUser().username);
        store.deleteUser("first");
    }
}
