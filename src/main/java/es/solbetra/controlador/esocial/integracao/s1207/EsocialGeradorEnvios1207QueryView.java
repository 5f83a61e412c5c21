package es.solbetra.controlador.esocial.integracao.s1207;

public class EsocialGeradorEnvios1207QueryView {
}
