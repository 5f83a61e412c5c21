package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import java.util.List;

public class AtualizarReferenciaResolvidaModelView {
	private Object mesIni;
	private Object anoIni;
	private Object mesFim;
	private Object anoFim;
	private boolean selecionadoHoraExtra;
	private String tipoMovimento;
	private Integer nrVerba;
	private List opcoesTipoMovimento;

	public Object getMesIni() {
		return mesIni;
	}

	public Object getAnoIni() {
		return anoIni;
	}

	public Object getMesFim() {
		return mesFim;
	}

	public Object getAnoFim() {
		return anoFim;
	}

	public void setOpcoesTipoMovimento(List opcoesTipoMovimento) {
		this.opcoesTipoMovimento = opcoesTipoMovimento;
	}

	public boolean isSelecionadoHoraExtra() {
		return selecionadoHoraExtra;
	}

	public String getTipoMovimento() {
		return tipoMovimento;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public void setAnoIni(Object anoIni) {
		this.anoIni = anoIni;
	}

	public void setMesIni(Object mesIni) {
		this.mesIni = mesIni;
	}
}
