package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import java.util.List;

public class AtualizarReferenciaResolvidaModelView {
	private Integer mesIni;
	private Integer anoIni;
	private Integer mesFim;
	private Integer anoFim;
	private boolean selecionadoHoraExtra;
	private String tipoMovimento;
	private Integer nrVerba;
	private List opcoesTipoMovimento;

	public Integer getMesIni() {
		return mesIni;
	}

	public Integer getAnoIni() {
		return anoIni;
	}

	public Integer getMesFim() {
		return mesFim;
	}

	public Integer getAnoFim() {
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

	public void setAnoIni(Integer anoIni) {
		this.anoIni = anoIni;
	}

	public void setMesIni(Integer mesIni) {
		this.mesIni = mesIni;
	}

	public void setAnoFim(Integer anoFim) {
		this.anoFim = anoFim;
	}

	public void setMesFim(Integer mesFim) {
		this.mesFim = mesFim;
	}
}
