/*
 * Carries one verba-to-group configuration row to the screen: its id, verba number, name and verba
 * type, plus the report group it belongs to. It is built either empty, for a new entry, or from a
 * persisted model. A static helper lists every group as select options.
 */
package es.solbetra.controlador.relatorio.cutos.verba;

import es.brucutu.front.OpcaoParaSelect;
import es.solbetra.model.SrhVerbaRelatorioCustosModel;
import es.solbetra.types.TpVerbaRelatorioCustosType;
import es.solbetra.types.TpVerbaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Verba configurada num grupo do relatório de custos: número, nome, tipo da verba e o grupo.
 */
public class VerbaRelatorioCustosModelView {
	private Integer idVerbaRelatorioCustos;
	private Integer nrVerba;
	/**
	 * The no-argument constructor keeps NAO_ENUMERADO, while the model constructor overwrites it
	 * with the model's group, which may be null.
	 */
	private TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos = TpVerbaRelatorioCustosType.NAO_ENUMERADO;
	private String nmVerba;
	private TpVerbaType tpVerba;

	public VerbaRelatorioCustosModelView() {
	}

	public VerbaRelatorioCustosModelView(SrhVerbaRelatorioCustosModel srhVerbaRelatorioCustosModel) {
		this.idVerbaRelatorioCustos = srhVerbaRelatorioCustosModel.getIdVerbaRelatorioCustos();
		this.tipoVerbaRelatorioCustos = srhVerbaRelatorioCustosModel.getTipoVerbaRelatorioCustos();
		// Without a verba on the model, the number, name and verba type stay null.
		if (srhVerbaRelatorioCustosModel.getVerba() != null) {
			this.nrVerba = srhVerbaRelatorioCustosModel.getVerba().getNrVerba();
			this.nmVerba = srhVerbaRelatorioCustosModel.getVerba().getNmVerba();
			this.tpVerba = srhVerbaRelatorioCustosModel.getVerba().getTpVerba();
		}
	}

	public Integer getIdVerbaRelatorioCustos() {
		return idVerbaRelatorioCustos;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
	}

	public TpVerbaRelatorioCustosType getTipoVerbaRelatorioCustos() {
		return tipoVerbaRelatorioCustos;
	}

	public void setTipoVerbaRelatorioCustos(TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos) {
		this.tipoVerbaRelatorioCustos = tipoVerbaRelatorioCustos;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	/**
	 * Includes every constant, NAO_ENUMERADO among them; the option value is the constant name and
	 * the label is its description.
	 */
	public static List<OpcaoParaSelect> getOpcoesTipoVerbaRelatorioCustos() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpVerbaRelatorioCustosType tipo : TpVerbaRelatorioCustosType.values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
