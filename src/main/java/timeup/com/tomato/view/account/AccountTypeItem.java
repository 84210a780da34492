/*
 * Pairs a bookkeeping type name with an icon resource, and holds the fixed lists of spending and
 * income types. The bill list finds a row's icon by matching the row's type text against these
 * names, spending list first, so a name present in both lists would always get the spending icon.
 */
package timeup.com.tomato.view.account;

import java.util.Arrays;
import java.util.List;

import timeup.com.tomato.R;

/**
 * 记账类型：名称和图标。支出和收入的类型列表只在这里定义，记账页和账单的图标都从这里取。
 */
public class AccountTypeItem {
    /**
     * Matching uses equals on this text, so renaming an entry leaves rows saved under the old name
     * without a matching icon. Both lists are fixed-size Arrays.asList views, so entries cannot be
     * added or removed.
     */
    public String name;
    public int iconRes;

    public AccountTypeItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * 支出类型
     */
    public static final List<AccountTypeItem> OUT_TYPES = Arrays.asList(
            new AccountTypeItem("餐饮", R.mipmap.account_type_food),
            new AccountTypeItem("购物", R.mipmap.account_type_shopping),
            new AccountTypeItem("日用", R.mipmap.account_type_daily),
            new AccountTypeItem("交通", R.mipmap.account_type_traffic),
            new AccountTypeItem("住房", R.mipmap.account_type_house),
            new AccountTypeItem("娱乐", R.mipmap.account_type_fun),
            new AccountTypeItem("医疗", R.mipmap.account_type_medical),
            new AccountTypeItem("通讯", R.mipmap.account_type_phone),
            new AccountTypeItem("学习", R.mipmap.account_type_study),
            new AccountTypeItem("其他", R.mipmap.account_type_other));

    /**
     * 收入类型
     */
    public static final List<AccountTypeItem> IN_TYPES = Arrays.asList(
            new AccountTypeItem("工资", R.mipmap.account_type_salary),
            new AccountTypeItem("奖金", R.mipmap.account_type_bonus),
            new AccountTypeItem("理财", R.mipmap.account_type_finance),
            new AccountTypeItem("红包", R.mipmap.account_type_redpacket),
            new AccountTypeItem("兼职", R.mipmap.account_type_parttime));
}
