package demo.mall.com.myapplication.base;

import java.util.List;

/**
 * Common part of the server's "return" object: whether the operation succeeded and, if not, the
 * errors. A failed result carries at least one error. Subclasses add their "content".
 */
public class BaseMallResultBeanContent {
    private boolean success;
    private List<BaseTimeResultContentErrorInfo> errors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<BaseTimeResultContentErrorInfo> getErrors() {
        return errors;
    }

    public void setErrors(List<BaseTimeResultContentErrorInfo> errors) {
        this.errors = errors;
    }
}
