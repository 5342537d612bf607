package event

import app.meeting4.EditTemplateEntity

/** Posted on the EventBus when a template has been edited, so that the screens that offer templates take the new one. */
class TemplateUpdateEvent(val template: EditTemplateEntity)
