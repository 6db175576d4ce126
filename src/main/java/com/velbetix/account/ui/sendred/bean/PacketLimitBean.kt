package com.velbetix.account.ui.sendred.bean

/**
 * Red packet limits (redPacket/packetLimit). Values in the user's fiat: the whole packet must be
 * worth currency_floor..currency_ceil and each share more than per_min_cny.
 */
class PacketLimitBean {
    var red_packet_currency_floor: Double = 0.0
    var red_packet_currency_ceil: Double = 0.0
    var red_packet_per_min_cny: Double = 0.0
    var red_packet_number_floor: Int = 0
    var red_packet_number_ceil: Int = 0
}
