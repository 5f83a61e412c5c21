package es.solbetra.model.esocial.periodicos;

public class SrhEsocialPeriodicoDadosEnvioModel {
	private SrhEsocialPeriodicoModel esocialPeriodico;
	private Object dadosEnvio;

	public void setEsocialPeriodico(SrhEsocialPeriodicoModel esocialPeriodico) {
		this.esocialPeriodico = esocialPeriodico;
	}

	public void setDadosEnvio(Object dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}
}
