/*
 * Builds the S-1070 process payload from an SrhProcessoModel and its suspension models. It copies
 * the id, the type name and the number, and turns each suspension into an InfoSuspensao in the
 * order the list gives them.
 */
package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.SrhProcessoModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * S-1070 (tabela de processos): one administrative or judicial process with its suspensions of
 * tax demand.
 */
public class ProcessoVO {
	private Integer idProcesso;
	private String tpProc;
	private String nrProc;
	/**
	 * Starts empty, so getInfoSusp never returns null. The getter hands out this same list, so a
	 * caller that adds to it changes this object.
	 */
	private List<InfoSuspensao> infoSusp = new ArrayList<>();

	public ProcessoVO(SrhProcessoModel processo, List<SrhProcessoSuspensaoModel> suspensoes) {
		this.idProcesso = processo.getIdProcesso();
		// Holds the enum constant name of the process type, or null when the model has no type;
		// InfoSuspensao treats indSusp the same way.
		this.tpProc = processo.getTipoProcesso() != null ? processo.getTipoProcesso().name() : null;
		this.nrProc = processo.getNumero();
		if (suspensoes != null) {
			for (SrhProcessoSuspensaoModel suspensao : suspensoes) {
				infoSusp.add(new InfoSuspensao(suspensao));
			}
		}
	}

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public String getTpProc() {
		return tpProc;
	}

	public String getNrProc() {
		return nrProc;
	}

	public List<InfoSuspensao> getInfoSusp() {
		return infoSusp;
	}

	public static class InfoSuspensao {
		private String codSusp;
		private String indSusp;

		public InfoSuspensao(SrhProcessoSuspensaoModel suspensao) {
			this.codSusp = suspensao.getCodigo();
			this.indSusp = suspensao.getTipoIndicativo() != null ? suspensao.getTipoIndicativo().name() : null;
		}

		public String getCodSusp() {
			return codSusp;
		}

		public String getIndSusp() {
			return indSusp;
		}
	}
}
