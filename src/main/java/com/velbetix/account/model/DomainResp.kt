package com.velbetix.account.model

/**
 * These overrides only delegate to ArrayList. Domain does not override equals, so indexOf,
 * contains and remove match the same instance and not entries with equal fields.
 */
class DomainResp :ArrayList<Domain>() {
    override fun indexOf(element: Domain): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Domain): Int {
        return super.lastIndexOf(element)
    }

    override fun contains(element: Domain): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index:Int): Domain {
        return super.removeAt(index)
    }

    override fun remove(element: Domain): Boolean {
        return super.remove(element)
    }
}
