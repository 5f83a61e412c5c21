package es.solbetra.model.esocial;

public class SrhRegistroIntegracaoEsocialDadosEnvioModel {
	private String informacoesJson;

	public String getInformacoesJson() {
		return informacoesJson;
	}
}
