package es.solbetra.types;

public class TipoMandatoSindicalOnusRemuneracaoType {
}
