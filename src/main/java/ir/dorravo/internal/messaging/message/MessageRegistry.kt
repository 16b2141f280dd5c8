/*
 * Builds two polymorphic JSON adapter factories and installs them in the shared JSON registry.
 * Messages are told apart by a "type" field and system events by an "event" field. SystemEvent is
 * registered under "systemEvent" in the message factory at construction.
 */
package ir.dorravo.internal.messaging.message

import core.JsonRegistry
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal class MessageRegistry(val moshi: JsonRegistry) {

    private val messageFactory = RuntimeJsonAdapterFactory.of(Message::class.java, "type")
    private val systemEventFactory = RuntimeJsonAdapterFactory.of(SystemEvent::class.java, "event")

    init {
        messageFactory.registerSubtype(SystemEvent::class.java, "systemEvent")
    }

    /**
     * The factory instances added here are the same objects the register methods below add
     * subtypes to.
     */
    fun registerAdapters() {
        moshi.configure {
            it.add(messageFactory)
            it.add(systemEventFactory)
        }
    }

    fun <T : Message> registerMessageType(label: String, type: Class<T>) {
        messageFactory.registerSubtype(type, label)
    }

    fun <T : SystemEvent> registerSystemEvent(event: String, type: Class<T>) {
        systemEventFactory.registerSubtype(type, event)
    }
}
