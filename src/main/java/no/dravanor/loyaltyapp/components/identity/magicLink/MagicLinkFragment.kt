/*
 * Shows the first magic-link screen and posts StepChangedEvent(2) on the injected EventBus when
 * its OK button is tapped. Dependencies come from the host activity's AuthenticationComponent
 * during onCreate. eventBus must be set before the button can be clicked.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink

import android.support.v4.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent
import org.greenrobot.eventbus.EventBus

class MagicLinkFragment : Fragment() {

    lateinit var eventBus: EventBus
    private var loginComponent: AuthenticationComponent? = null

    private fun injectDependencies() {
        // The host activity must implement ValueProvider<AuthenticationComponent>, or this cast throws.
        loginComponent = (activity as ValueProvider<AuthenticationComponent>).get()
        loginComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so eventBus is assigned before any view callback
        // can use it.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_first_magic_link, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is non-null here because onViewCreated runs right after onCreateView returns
        // the inflated layout.
        val button = this.view!!.findViewById<Button>(R.id.magicLinkFirstOkButton)
        button.setOnClickListener {
            eventBus.post(StepChangedEvent(2))
        }
    }
}
