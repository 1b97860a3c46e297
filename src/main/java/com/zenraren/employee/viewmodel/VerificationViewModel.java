/*
 * An empty view model that adds no members to BaseViewModel.
 */
package com.zenraren.employee.viewmodel;

import com.jalmetor.common.viewmodel.BaseViewModel;

public class VerificationViewModel extends BaseViewModel {

}
