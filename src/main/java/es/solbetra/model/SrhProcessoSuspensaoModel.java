package es.solbetra.model;

public class SrhProcessoSuspensaoModel {
	private Object tipoIndicativo;
	private String codigo;
	private SrhProcessoModel processo;
	private Object dataDecisao;
	private Object indicativoDeposito;

	public void setProcesso(SrhProcessoModel processo) {
		this.processo = processo;
	}

	public Object getTipoIndicativo() {
		return tipoIndicativo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setTipoIndicativo(Object tipoIndicativo) {
		this.tipoIndicativo = tipoIndicativo;
	}

	public void setDataDecisao(Object dataDecisao) {
		this.dataDecisao = dataDecisao;
	}

	public void setIndicativoDeposito(Object indicativoDeposito) {
		this.indicativoDeposito = indicativoDeposito;
	}
}
