package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/*
 * Hands the result of a successful Play services Task to a function. The kind names the caller
 * (4 and 5: MainActivity's two update-info handlers).
 */
public final class ErrorAction implements OnSuccessListener<Object> {
    public final Function1 function;
    public final int kind;

    public ErrorAction(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
