package es.solbetra.model.esocial.types.config;

public class EsocialTipoOperacao {
}
