package es.solbetra.model.esocial.types.geral;

public class AcidenteTrabalhoEsocialType {
}
