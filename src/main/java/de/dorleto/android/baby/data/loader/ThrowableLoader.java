/*
 * Base loader that keeps loadData failures from escaping. loadInBackground catches any exception,
 * stores it, and returns the fallback data given at construction instead. After a result is
 * delivered, callers can read the failure with getException, or take it and reset it with
 * clearException.
 */
package de.dorleto.android.baby.data.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

abstract public class ThrowableLoader<D> extends AsyncTaskLoader<D>
{
    private final String TAG = getClass().getSimpleName();

    private final D data;
    private Exception exception;

    public ThrowableLoader(Context context, D data)
    {
        super(context);
        this.data = data;
    }

    @Override
    public D loadInBackground()
    {
        // Reset first so that an error from an earlier load is not reported for this one.
        exception = null;
        // Fallback value: if loadData throws, the caller receives the constructor's data, not
        // null.
        D result = data;
        try
        {
            result = loadData();
        } catch (Exception e)
        {
            exception = e;
        }
        return result;
    }

    public Exception getException()
    {
        return exception;
    }

    public Exception clearException()
    {
        // Returns the stored exception and clears it, so one failure is reported only once.
        Exception throwable = exception;
        exception = null;
        return throwable;
    }

    // Must be implemented by subclasses
    public abstract D loadData() throws Exception;
}
