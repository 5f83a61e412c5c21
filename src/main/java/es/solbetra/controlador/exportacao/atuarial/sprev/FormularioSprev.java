/*
 * Mutable bean that carries the Sprev screen's choices to SprevTarefa. The chosen file kind
 * decides which date fields are used. The snapshot kinds read mes and ano, and the event kinds
 * read the initial and final competences. idPrevidencia and idLocalExercicio are optional filters.
 * SprevTarefa does not read codLocal, nomeLocal or the option lists.
 */
package es.solbetra.controlador.exportacao.atuarial.sprev;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;

import java.util.List;

/**
 * Sprev actuarial export screen: the file, the competence (snapshots) or the period (events), and
 * optionally the previdência and the lotação (local de exercício).
 */
public class FormularioSprev {
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Must be set before the task runs, because SprevTarefa switches on it and a switch on a null
	 * enum throws NullPointerException.
	 */
	private TpGeracaoAtuarialSprevType tpGeracaoAtuarialSprevType;
	/**
	 * ano and mes are read only for the four snapshot kinds.
	 */
	private Integer ano;
	private Integer mes;
	/**
	 * Starts as an empty Competencia, so SprevTarefa can read month, year, primeiroDia and
	 * ultimoDia without a null check. Together the two competences bound the event dates, from the
	 * first day of the initial month to the last day of the final month.
	 */
	private Competencia competenciaInicial = new Competencia();
	private Competencia competenciaFinal = new Competencia();
	/**
	 * When set, the snapshot query receives it, and event rows must match this exact previdência
	 * id. When null, event rows must belong to RPPS.
	 */
	private Integer idPrevidencia;
	/**
	 * When set, every file is limited to people with any link to this local de exercício.
	 */
	private Integer idLocalExercicio;
	private Integer codLocal;
	private String nomeLocal;
	private List<OpcaoParaSelect> opcoesPrevidencia;
	private List<OpcaoParaSelect> opcoesTpGeracaoAtuarialSprev;
	private List<OpcaoParaSelect> opcoesMes;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TpGeracaoAtuarialSprevType getTpGeracaoAtuarialSprevType() {
		return tpGeracaoAtuarialSprevType;
	}

	public void setTpGeracaoAtuarialSprevType(TpGeracaoAtuarialSprevType tpGeracaoAtuarialSprevType) {
		this.tpGeracaoAtuarialSprevType = tpGeracaoAtuarialSprevType;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Competencia getCompetenciaInicial() {
		return competenciaInicial;
	}

	public void setCompetenciaInicial(Competencia competenciaInicial) {
		this.competenciaInicial = competenciaInicial;
	}

	public Competencia getCompetenciaFinal() {
		return competenciaFinal;
	}

	public void setCompetenciaFinal(Competencia competenciaFinal) {
		this.competenciaFinal = competenciaFinal;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public void setIdLocalExercicio(Integer idLocalExercicio) {
		this.idLocalExercicio = idLocalExercicio;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public void setCodLocal(Integer codLocal) {
		this.codLocal = codLocal;
	}

	public String getNomeLocal() {
		return nomeLocal;
	}

	public void setNomeLocal(String nomeLocal) {
		this.nomeLocal = nomeLocal;
	}

	public List<OpcaoParaSelect> getOpcoesPrevidencia() {
		return opcoesPrevidencia;
	}

	public void setOpcoesPrevidencia(List<OpcaoParaSelect> opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public List<OpcaoParaSelect> getOpcoesTpGeracaoAtuarialSprev() {
		return opcoesTpGeracaoAtuarialSprev;
	}

	public void setOpcoesTpGeracaoAtuarialSprev(List<OpcaoParaSelect> opcoesTpGeracaoAtuarialSprev) {
		this.opcoesTpGeracaoAtuarialSprev = opcoesTpGeracaoAtuarialSprev;
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return opcoesMes;
	}

	public void setOpcoesMes(List<OpcaoParaSelect> opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
