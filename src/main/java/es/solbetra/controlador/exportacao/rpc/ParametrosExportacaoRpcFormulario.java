/*
 * Holds the chosen supplementary pension export type and the BB Previdência, FF Previdência and
 * MAG sub-forms. All four fields start null, and nothing here checks that the sub-form matching
 * the type is filled.
 */
package es.solbetra.controlador.exportacao.rpc;

import es.solbetra.controlador.exportacao.rpc.bbprev.ExportacaoRpcBBPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.ffprev.ExportacaoRpcFFPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

public class ParametrosExportacaoRpcFormulario {
	/**
	 * Selects which sub-form applies; the others may stay null.
	 */
	private TpExportacaoRpcType tpExportacaoRpc;
	private ExportacaoRpcBBPrevFormulario bbPrev;
	private ExportacaoRpcFFPrevFormulario ffPrev;
	private ExportacaoRpcMagFormulario mag;

	public void setTpExportacaoRpc(TpExportacaoRpcType tpExportacaoRpc) {
		this.tpExportacaoRpc = tpExportacaoRpc;
	}

	public void setBbPrev(ExportacaoRpcBBPrevFormulario bbPrev) {
		this.bbPrev = bbPrev;
	}

	public void setFfPrev(ExportacaoRpcFFPrevFormulario ffPrev) {
		this.ffPrev = ffPrev;
	}

	public void setMag(ExportacaoRpcMagFormulario mag) {
		this.mag = mag;
	}

	public TpExportacaoRpcType getTpExportacaoRpc() {
		return tpExportacaoRpc;
	}

	public ExportacaoRpcBBPrevFormulario getBbPrev() {
		return bbPrev;
	}

	public ExportacaoRpcFFPrevFormulario getFfPrev() {
		return ffPrev;
	}

	public ExportacaoRpcMagFormulario getMag() {
		return mag;
	}
}
