package es.solbetra.controlador.movimento.consiginacao;

public class ListagemConsignacaoBanco {
	private Integer idArquivoMovimento;
	private Object mesCompetencia;
	private Object anoCompetencia;
	private Object consignacoes;

	public Integer getIdArquivoMovimento() {
		return idArquivoMovimento;
	}

	public Object getMesCompetencia() {
		return mesCompetencia;
	}

	public Object getAnoCompetencia() {
		return anoCompetencia;
	}

	public void setAnoCompetencia(Object anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public void setMesCompetencia(Object mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}

	public void setConsignacoes(Object consignacoes) {
		this.consignacoes = consignacoes;
	}
}
