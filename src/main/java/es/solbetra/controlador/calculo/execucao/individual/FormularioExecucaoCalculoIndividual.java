/*
 * Holds the state of the individual calculation screen as a plain bean: every field is read and
 * written only through its getter and setter pair, with no validation and no derived values. The
 * list, flag and message fields start filled, so a new form can be rendered before any setter
 * runs. The competência field is the only transient one, so Java serialization leaves it out and
 * it comes back null. CalculoRescisaoModelView reads the selected year and month from this form to
 * build its period.
 */
package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.List;

/**
 * Tela do cálculo individual: a pessoa física, o tipo de cálculo e a competência escolhidos, as
 * matrículas da pessoa que entram no cálculo e a ação (executar, simular ou excluir) que segue
 * para a tarefa.
 */
public class FormularioExecucaoCalculoIndividual {
	private Integer codPessoa;
	private String nome;
	private TpCalculoType tpCalculo;
	/**
	 * Read together with mesSelecionado by CalculoRescisaoModelView. If either one is null, the
	 * termination period falls back to the current date.
	 */
	private Integer anoSelecionado;
	private MesType mesSelecionado;
	private TpAcaoCalculoIndividual tipoAcaoCalculoIndividual;
	/**
	 * Starts as an empty list, not null. The setter can still replace it with null.
	 */
	private List<PessoaPublicaParaExecucaoCalculoIndividualModelView> matriculasAtivasDaPessoaFisica = new ArrayList<>();
	private List<OpcaoParaSelect> tiposCalculos = new ArrayList<>();
	/**
	 * Defaults to FALSE, so the getter returns a non-null Boolean until a setter stores null.
	 */
	private Boolean ehEsMaster = Boolean.FALSE;
	/**
	 * Each form gets its own message holder. Two forms share one only if setEsMensagens passes the
	 * same object.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/** Competência resolvida na validação; não vem da tela. */
	private transient SrhCompetenciaModel competencia;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public Integer getAnoSelecionado() {
		return anoSelecionado;
	}

	public void setAnoSelecionado(Integer anoSelecionado) {
		this.anoSelecionado = anoSelecionado;
	}

	public MesType getMesSelecionado() {
		return mesSelecionado;
	}

	public void setMesSelecionado(MesType mesSelecionado) {
		this.mesSelecionado = mesSelecionado;
	}

	public TpAcaoCalculoIndividual getTipoAcaoCalculoIndividual() {
		return tipoAcaoCalculoIndividual;
	}

	public void setTipoAcaoCalculoIndividual(TpAcaoCalculoIndividual tipoAcaoCalculoIndividual) {
		this.tipoAcaoCalculoIndividual = tipoAcaoCalculoIndividual;
	}

	public List<PessoaPublicaParaExecucaoCalculoIndividualModelView> getMatriculasAtivasDaPessoaFisica() {
		return matriculasAtivasDaPessoaFisica;
	}

	public void setMatriculasAtivasDaPessoaFisica(List<PessoaPublicaParaExecucaoCalculoIndividualModelView> matriculasAtivasDaPessoaFisica) {
		this.matriculasAtivasDaPessoaFisica = matriculasAtivasDaPessoaFisica;
	}

	public List<OpcaoParaSelect> getTiposCalculos() {
		return tiposCalculos;
	}

	public void setTiposCalculos(List<OpcaoParaSelect> tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public Boolean getEhEsMaster() {
		return ehEsMaster;
	}

	public void setEhEsMaster(Boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}
}
