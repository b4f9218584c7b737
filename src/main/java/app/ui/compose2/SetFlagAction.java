/*
 * Writes a fixed Boolean into the captured MutableState and returns KotlinUnit.INSTANCE; the mode
 * picks which value.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import app.function.FactoryBlock;
import app.kotlin.KotlinUnit;

// 设置布尔状态
public final class SetFlagAction implements FactoryBlock {
    public final MutableState flag;
    public final int mode;

    public SetFlagAction(MutableState flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Modes 1, 2 and 4 write TRUE, while modes 0 and 3 and every other value write FALSE; mode
        // 9, for example, sets FALSE. Each call overwrites whatever the state held.
        switch (mode) {
            case 0:
                flag.setValue(Boolean.FALSE);
                break;
            case 1:
                flag.setValue(Boolean.TRUE);
                break;
            case 2:
                flag.setValue(Boolean.TRUE);
                break;
            case 3:
                flag.setValue(Boolean.FALSE);
                break;
            case 4:
                flag.setValue(Boolean.TRUE);
                break;
            default:
                flag.setValue(Boolean.FALSE);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
