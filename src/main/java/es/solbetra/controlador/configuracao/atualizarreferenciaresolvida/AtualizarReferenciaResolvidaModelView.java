package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import es.brucutu.front.OpcaoParaSelect;
import es.solbetra.types.TipoMovimentoReferenciaResolvidaType;
import java.util.List;

/**
 * Tela de atualização da referência resolvida dos itens de cálculo: o período (competências
 * inicial e final), o movimento escolhido ("idTipoHoraExtra#HORA_EXTRA") e a verba cujos itens
 * recebem a referência.
 */
public class AtualizarReferenciaResolvidaModelView {
	/**
	 * Each month and year pair forms a yyyymm key for the period filter: month 3 of 2023 becomes
	 * 202303.
	 */
	private Integer mesIni;
	private Integer anoIni;
	private Integer mesFim;
	private Integer anoFim;
	private String tipoMovimento;
	private Integer nrVerba;
	private List<OpcaoParaSelect> opcoesTipoMovimento;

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

	public void setOpcoesTipoMovimento(List<OpcaoParaSelect> opcoesTipoMovimento) {
		this.opcoesTipoMovimento = opcoesTipoMovimento;
	}

	public List<OpcaoParaSelect> getOpcoesTipoMovimento() {
		return opcoesTipoMovimento;
	}

	/** True when the chosen movement is an overtime type ("id#HORA_EXTRA"). */
	public boolean isSelecionadoHoraExtra() {
		// Both sides are compared in upper case, so the suffix matches in any letter case. The id
		// part is not checked here.
		return tipoMovimento != null && tipoMovimento.toUpperCase().endsWith("#" + TipoMovimentoReferenciaResolvidaType.HORA_EXTRA.getName().toUpperCase());
	}

	/** The id of the chosen overtime type (the part before "#"), or null. */
	public Integer getIdTipoHoraExtra() {
		if (!isSelecionadoHoraExtra()) {
			return null;
		}
		// The text before the first "#", trimmed: a value starting " 12 #" gives 12.
		String id = tipoMovimento.substring(0, tipoMovimento.indexOf('#')).trim();
		// Anything but digits, such as an empty id or a sign, gives null.
		return id.matches("\\d+") ? Integer.valueOf(id) : null;
	}

	public void setTipoMovimento(String tipoMovimento) {
		this.tipoMovimento = tipoMovimento;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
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
