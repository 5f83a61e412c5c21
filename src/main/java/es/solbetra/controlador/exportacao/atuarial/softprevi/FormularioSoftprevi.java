/*
 * Mutable bean that carries the Softprevi export screen's choices to SoftpreviTarefa. The task
 * reads the competence, the previdência id, the first-load flag and the six generation flags when
 * it runs. SoftpreviTarefa does not read the two option lists or the messages holder.
 */
package es.solbetra.controlador.exportacao.atuarial.softprevi;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;

import java.util.List;

/**
 * Softprevi actuarial export screen: competence, previdência (own schemes) and which files to
 * generate; a first load carries the whole salary history up to the competence.
 */
public class FormularioSoftprevi {
	/**
	 * Created with the form and exposed only through a getter, so the holder instance is never
	 * replaced.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Has no default value. SoftpreviTarefa reads its month and year as soon as it starts, so this
	 * must be set before the task runs.
	 */
	private Competencia competencia;
	/**
	 * Each generation flag starts as FALSE. SoftpreviTarefa adds a file only when its flag equals
	 * Boolean.TRUE, so setting a flag to null also leaves that file out.
	 */
	private Boolean gerarCadastroServidores = Boolean.FALSE;
	private Boolean gerarSalariosContribuicoes = Boolean.FALSE;
	private Boolean gerarTempoContribuicaoAnterior = Boolean.FALSE;
	private Boolean gerarSalariosVerbas = Boolean.FALSE;
	private Boolean gerarCadastroDependentes = Boolean.FALSE;
	private Boolean gerarRegistroAfastamentos = Boolean.FALSE;
	private List<OpcaoParaSelect> opcoesPrevidencia;
	/**
	 * Passed unchanged as the previdência argument of the monthly-calculation queries, including
	 * the history query. It may be null.
	 */
	private Integer idPrevidencia;
	/**
	 * When TRUE, the salary files use every calculation up to the competence, and leaves lose
	 * their lower date bound. Null behaves like FALSE.
	 */
	private Boolean primeiraCargaServidor = Boolean.FALSE;
	private List<OpcaoParaSelect> opcoesMes;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public Boolean getGerarCadastroServidores() {
		return gerarCadastroServidores;
	}

	public void setGerarCadastroServidores(Boolean gerarCadastroServidores) {
		this.gerarCadastroServidores = gerarCadastroServidores;
	}

	public Boolean getGerarSalariosContribuicoes() {
		return gerarSalariosContribuicoes;
	}

	public void setGerarSalariosContribuicoes(Boolean gerarSalariosContribuicoes) {
		this.gerarSalariosContribuicoes = gerarSalariosContribuicoes;
	}

	public Boolean getGerarTempoContribuicaoAnterior() {
		return gerarTempoContribuicaoAnterior;
	}

	public void setGerarTempoContribuicaoAnterior(Boolean gerarTempoContribuicaoAnterior) {
		this.gerarTempoContribuicaoAnterior = gerarTempoContribuicaoAnterior;
	}

	public Boolean getGerarSalariosVerbas() {
		return gerarSalariosVerbas;
	}

	public void setGerarSalariosVerbas(Boolean gerarSalariosVerbas) {
		this.gerarSalariosVerbas = gerarSalariosVerbas;
	}

	public Boolean getGerarCadastroDependentes() {
		return gerarCadastroDependentes;
	}

	public void setGerarCadastroDependentes(Boolean gerarCadastroDependentes) {
		this.gerarCadastroDependentes = gerarCadastroDependentes;
	}

	public Boolean getGerarRegistroAfastamentos() {
		return gerarRegistroAfastamentos;
	}

	public void setGerarRegistroAfastamentos(Boolean gerarRegistroAfastamentos) {
		this.gerarRegistroAfastamentos = gerarRegistroAfastamentos;
	}

	public List<OpcaoParaSelect> getOpcoesPrevidencia() {
		return opcoesPrevidencia;
	}

	public void setOpcoesPrevidencia(List<OpcaoParaSelect> opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public Boolean isPrimeiraCargaServidor() {
		return primeiraCargaServidor;
	}

	public void setPrimeiraCargaServidor(Boolean primeiraCargaServidor) {
		this.primeiraCargaServidor = primeiraCargaServidor;
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return opcoesMes;
	}

	public void setOpcoesMes(List<OpcaoParaSelect> opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
