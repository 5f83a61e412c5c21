package es.solbetra.model.esocial.periodicos;

public class SrhEsocialPeriodicoDadosEnvioModel {
	private SrhEsocialPeriodicoModel esocialPeriodico;
	private String dadosEnvio;

	public void setEsocialPeriodico(SrhEsocialPeriodicoModel esocialPeriodico) {
		this.esocialPeriodico = esocialPeriodico;
	}

	public String getDadosEnvio() {
		return dadosEnvio;
	}

	public void setDadosEnvio(String dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}
}
