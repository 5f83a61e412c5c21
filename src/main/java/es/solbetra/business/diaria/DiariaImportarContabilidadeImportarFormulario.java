/*
 * Carries the import screen's state: the competencia year and month, a situation type, the
 * per-diem rows listed from the accounting and a message holder. DiariaImportarContabilidadeTarefa
 * takes this form whole, reads the month and year for its description and hands the form to the
 * controller that saves the selected rows.
 */
package es.solbetra.business.diaria;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpSituacaoAtivoInativoPessoaPublicaType;
import java.util.List;

public class DiariaImportarContabilidadeImportarFormulario {
	private Integer nrAnoCompetencia;
	private MesType nrMesCompetencia;
	private TpSituacaoAtivoInativoPessoaPublicaType tpSituacao;
	/**
	 * Created with the form, so getEsMensagens returns null only if the setter is given null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Null until setListDiariasContabilidade is called.
	 */
	private List<DiariaContabilidadeModelView> listDiariasContabilidade;

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public MesType getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public TpSituacaoAtivoInativoPessoaPublicaType getTpSituacao() {
		return tpSituacao;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public List<DiariaContabilidadeModelView> getListDiariasContabilidade() {
		return listDiariasContabilidade;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public void setListDiariasContabilidade(List<DiariaContabilidadeModelView> listDiariasContabilidade) {
		this.listDiariasContabilidade = listDiariasContabilidade;
	}

	public void setNrMesCompetencia(MesType nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}
}
