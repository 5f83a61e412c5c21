package es.solbetra.model.interfaces;

public interface HistoricoDeAlteracao {
}
