/*
 * Flattens one verba agrupadora entity into plain fields for display: its id, the number and name
 * of its own verba, and one VerbaParaAgruparModelView per verba it groups, in the order the entity
 * gives them.
 */
package es.solbetra.controlador.configuracao.verbaagrupadora;

import es.solbetra.model.SrhVerbaAgrupadoraModel;
import es.solbetra.model.SrhVerbaModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Uma verba agrupadora da entidade com as verbas que ela agrupa.
 */
public class VerbaAgrupadoraModelView {
	private Integer idVerbaAgrupadora;
	private Integer nrVerba;
	private String nmVerba;
	/**
	 * Starts empty, so the no-argument constructor also gives a non-null list.
	 */
	private List<VerbaParaAgruparModelView> verbasParaAgrupar = new ArrayList<>();

	public VerbaAgrupadoraModelView() {
	}

	/**
	 * A null verba leaves nrVerba and nmVerba null, and a null grouped list leaves
	 * verbasParaAgrupar empty rather than null.
	 */
	public VerbaAgrupadoraModelView(SrhVerbaAgrupadoraModel verbaAgrupadora) {
		this.idVerbaAgrupadora = verbaAgrupadora.getIdVerbaAgrupadora();
		if (verbaAgrupadora.getVerba() != null) {
			this.nrVerba = verbaAgrupadora.getVerba().getNrVerba();
			this.nmVerba = verbaAgrupadora.getVerba().getNmVerba();
		}
		if (verbaAgrupadora.getVerbasParaAgrupar() != null) {
			for (SrhVerbaModel verba : verbaAgrupadora.getVerbasParaAgrupar()) {
				verbasParaAgrupar.add(new VerbaParaAgruparModelView(verba));
			}
		}
	}

	public Integer getIdVerbaAgrupadora() {
		return idVerbaAgrupadora;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public List<VerbaParaAgruparModelView> getVerbasParaAgrupar() {
		return verbasParaAgrupar;
	}
}
