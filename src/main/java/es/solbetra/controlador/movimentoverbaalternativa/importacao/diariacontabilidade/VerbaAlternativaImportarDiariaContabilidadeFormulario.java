/*
 * Holds the filters and rows of the per diem import screen and is handed whole to the import task.
 * The task reads its month and year for the task description and passes the form on to save the
 * selected rows.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSituacaoAtivoInativoPessoaPublicaType;
import java.util.List;

public class VerbaAlternativaImportarDiariaContabilidadeFormulario {
	/**
	 * The year is a plain integer but the month is a MesType; the task calls getValue() on the
	 * month directly, so both must be set before the task is described.
	 */
	private Integer nrAnoCompetencia;
	private MesType nrMesCompetencia;
	private TpSituacaoAtivoInativoPessoaPublicaType tpSituacao;
	private String cpf;
	/**
	 * Created eagerly, so getEsMensagens does not return null unless null is set through the
	 * setter.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List<DiariaContabilidadeModelView> listDiariasContabilidade;
	private Integer idVerbaAlternativa;
	private TpCalculoType tipoCalculo;

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public MesType getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public TpSituacaoAtivoInativoPessoaPublicaType getTpSituacao() {
		return tpSituacao;
	}

	public String getCpf() {
		return cpf;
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

	public Integer getIdVerbaAlternativa() {
		return idVerbaAlternativa;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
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
