/*
 * A command whose exec does nothing with its JSON argument.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;

public class DoCollectionFunction implements ICommand {
    @Override
    public void exec(String json) {
    }

}
