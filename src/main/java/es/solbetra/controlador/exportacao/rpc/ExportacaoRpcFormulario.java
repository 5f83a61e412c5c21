/*
 * Holds the RPC export screen's state between requests: the chosen type, one subform per layout,
 * the messages, and the option lists for the selects. esMensagens and prevcomMulti start filled
 * because ExportacaoRpcControlador adds warnings to the messages and writes convention options
 * into prevcomMulti without null checks. bbPrev, ffPrev and mag start null until they are set.
 */
package es.solbetra.controlador.exportacao.rpc;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.exportacao.rpc.bbprev.ExportacaoRpcBBPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.ffprev.ExportacaoRpcFFPrevFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.ExportacaoRpcMagFormulario;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.ExportacaoRpcPrevcomMultiFormulario;
import es.solbetra.types.exportacao.rpc.TpArquivoExportacaoPrevcomType;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

import java.util.List;

public class ExportacaoRpcFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private TpExportacaoRpcType tpExportacaoRpc;
	private ExportacaoRpcBBPrevFormulario bbPrev;
	private ExportacaoRpcFFPrevFormulario ffPrev;
	private ExportacaoRpcMagFormulario mag;
	private ExportacaoRpcPrevcomMultiFormulario prevcomMulti = new ExportacaoRpcPrevcomMultiFormulario();

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpExportacaoRpcType getTpExportacaoRpc() {
		return tpExportacaoRpc;
	}

	public void setTpExportacaoRpc(TpExportacaoRpcType tpExportacaoRpc) {
		this.tpExportacaoRpc = tpExportacaoRpc;
	}

	public ExportacaoRpcBBPrevFormulario getBbPrev() {
		return bbPrev;
	}

	public void setBbPrev(ExportacaoRpcBBPrevFormulario bbPrev) {
		this.bbPrev = bbPrev;
	}

	/**
	 * The option getters have no backing field; they read the enum's options each time they are
	 * called.
	 */
	public List<OpcaoParaSelect> getOpcoesTpExportacaoRpc() {
		return TpExportacaoRpcType.getOpcoes();
	}

	public List<OpcaoParaSelect> getOpcoesMeses() {
		List<OpcaoParaSelect> meses = MesType.getOpcoes();
		// Adds an entry with value 13 after the months MesType supplies, so the competence selects
		// offer a thirteenth period besides the ordinary months.
		meses.add(new OpcaoParaSelect(Integer.valueOf(13), "Décimo Terceiro"));
		return meses;
	}

	public ExportacaoRpcFFPrevFormulario getFfPrev() {
		return ffPrev;
	}

	public void setFfPrev(ExportacaoRpcFFPrevFormulario ffPrev) {
		this.ffPrev = ffPrev;
	}

	public ExportacaoRpcMagFormulario getMag() {
		return mag;
	}

	public void setMag(ExportacaoRpcMagFormulario mag) {
		this.mag = mag;
	}

	public ExportacaoRpcPrevcomMultiFormulario getPrevcomMulti() {
		return prevcomMulti;
	}

	public void setPrevcomMulti(ExportacaoRpcPrevcomMultiFormulario prevcomMulti) {
		this.prevcomMulti = prevcomMulti;
	}

	public List<OpcaoParaSelect> getOpcoesTipoArquivoPrevcomMulti() {
		return TpArquivoExportacaoPrevcomType.getOpcoes();
	}

}
