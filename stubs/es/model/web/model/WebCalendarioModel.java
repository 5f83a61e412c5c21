package es.model.web.model;

/**
 * Stand-in for outside code (es.model.web.model).
 */
public class WebCalendarioModel {
}
