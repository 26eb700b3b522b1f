/*
 * Wraps an Intent so it can serve as a key in hash-based collections, with equality based on
 * action, type, package, component and categories only. The hash is computed once in the
 * constructor, so fields changed on the intent after wrapping are not reflected in it. The data
 * URI, extras and flags take no part, so intents that differ only in those compare equal.
 */
package com.garsadex.sandbox.business.share;

import android.content.Intent;

import java.util.Objects;

public class ShareFilterComparison
{
    private final int mHashCode;
    private final Intent mIntent;

    /**
     * The intent must be non-null, since computing the hash dereferences it immediately.
     */
    public ShareFilterComparison(Intent intent)
    {
        mIntent = intent;
        mHashCode = filterHashCode();
    }

    private int filterHashCode()
    {
        // Null fields add nothing, and the sum ignores which field a value came from. Action "a"
        // with type "b" therefore hashes the same as action "b" with type "a"; filterEquals still
        // tells the two apart.
        int code = 0;
        if (null != mIntent.getAction())
        {
            code += mIntent.getAction().hashCode();
        }
        if (null != mIntent.getType())
        {
            code += mIntent.getType().hashCode();
        }
        if (null != mIntent.getPackage())
        {
            code += mIntent.getPackage().hashCode();
        }
        if (null != mIntent.getComponent())
        {
            code += mIntent.getComponent().hashCode();
        }
        if (null != mIntent.getCategories())
        {
            code += mIntent.getCategories().hashCode();
        }
        return code;
    }

    @Override
    public boolean equals(Object o)
    {
        // Anything that is not this type, including null, is unequal; otherwise the two wrapped
        // intents are compared.
        if (o instanceof ShareFilterComparison)
        {
            return filterEquals(((ShareFilterComparison) o).mIntent);
        }
        return false;
    }

    /**
     * 自定义implements of {@link Intent#filterEquals(Intent)}
     * action、type、package、component和category全部相等才认为是同一个intent filter
     */
    public boolean filterEquals(Intent other)
    {
        // Each field is compared with Objects.equals, so two nulls count as equal while null
        // against a value does not.
        if (other == null)
        {
            return false;
        }
        if (!Objects.equals(mIntent.getAction(), other.getAction()))
        {
            return false;
        }
        if (!Objects.equals(mIntent.getType(), other.getType()))
        {
            return false;
        }
        if (!Objects.equals(mIntent.getPackage(), other.getPackage()))
        {
            return false;
        }
        if (!Objects.equals(mIntent.getComponent(), other.getComponent()))
        {
            return false;
        }
        if (!Objects.equals(mIntent.getCategories(), other.getCategories()))
        {
            return false;
        }

        return true;
    }

    public Intent getIntent()
    {
        return mIntent;
    }

    @Override
    public int hashCode()
    {
        return mHashCode;
    }
}
