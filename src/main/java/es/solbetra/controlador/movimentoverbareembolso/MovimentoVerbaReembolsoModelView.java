/*
 * Backs a reimbursement launch form: the model constructor flattens a stored
 * SrhMovimentoReembolsoModel into ids, enums and values, null-checking each association on the
 * way. zerarCadastro returns either this same instance or a fresh one, depending on the errors
 * held in esMensagens, so those messages must already reflect the save before it is called. Option
 * lists are stored as given and shared, not copied, with the fresh form it builds.
 */
package es.solbetra.controlador.movimentoverbareembolso;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.List;

public class MovimentoVerbaReembolsoModelView {
	private Integer idMovimentoReembolso;
	private Integer nrAno;
	private Integer nrMes;
	private Integer matricula;
	private TpCalculoType tpCalculo;
	/**
	 * Starts non-null; zerarCadastro calls contemErro on it, so setting it to null would make that
	 * call fail.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer codPessoaReembolso;
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;
	private BigDecimal valor;
	private TipoExercicioReembolsoType tipoExercicio;
	private TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem;
	private EsocialTipoInscricaoType tipoInscricao;
	private String numeroInscricao;
	private Integer idPlanoSaude;
	private Integer idValorLancado;
	private Integer idPessoaPublica;
	/**
	 * Raw lists, unlike planosDeSaude, so their element types go unchecked.
	 */
	private List tiposCalculos;
	private List opcoesExercicio;
	private List opcoesTipoInscricao;
	private String nome;
	/**
	 * Neither this nor listaPessoasFisicas is carried into the form zerarCadastro builds, so they
	 * must be set again on it.
	 */
	private List<OpcaoParaSelect> planosDeSaude;
	private List listaPessoasFisicas;

	public Integer getIdMovimentoReembolso() {
		return idMovimentoReembolso;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setTiposCalculos(List tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public void setOpcoesExercicio(List opcoesExercicio) {
		this.opcoesExercicio = opcoesExercicio;
	}

	public void setOpcoesTipoInscricao(List opcoesTipoInscricao) {
		this.opcoesTipoInscricao = opcoesTipoInscricao;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getCodPessoaReembolso() {
		return codPessoaReembolso;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public TipoExercicioReembolsoType getTipoExercicio() {
		return tipoExercicio;
	}

	public TipoIndicativoReembolsoPlanoSaudeType getTpIndicativoOrigem() {
		return tpIndicativoOrigem;
	}

	public EsocialTipoInscricaoType getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	/**
	 * After a successful save, an empty form for the next launch in the same competência and kind of
	 * calculation, carrying the messages; after a failure, the form as it was, to be corrected.
	 */
	public MovimentoVerbaReembolsoModelView zerarCadastro() {
		// With errors, the same instance comes back untouched, keeping every typed value and its
		// lists.
		if (esMensagens.contemErro()) {
			return this;
		}
		// Only competência, calculation type, messages and the three option lists carry over; ids,
		// person, value, plan and the other enums stay null.
		MovimentoVerbaReembolsoModelView novo = new MovimentoVerbaReembolsoModelView();
		novo.nrAno = nrAno;
		novo.nrMes = nrMes;
		novo.tpCalculo = tpCalculo;
		// The same EsMensagens object is passed on, so messages added later appear on both forms.
		novo.esMensagens = esMensagens;
		novo.tiposCalculos = tiposCalculos;
		novo.opcoesExercicio = opcoesExercicio;
		novo.opcoesTipoInscricao = opcoesTipoInscricao;
		return novo;
	}

	public Integer getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public Integer getIdValorLancado() {
		return idValorLancado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	/**
	 * Used by zerarCadastro; leaves every field null except esMensagens.
	 */
	public MovimentoVerbaReembolsoModelView() {
	}

	/**
	 * model must be non-null; a missing association just leaves its fields null, e.g. no
	 * competência gives null year and month.
	 */
	public MovimentoVerbaReembolsoModelView(SrhMovimentoReembolsoModel model) {
		this.idMovimentoReembolso = model.getIdMovimentoReembolso();
		if (model.getCompetencia() != null) {
			this.nrAno = model.getCompetencia().getNrAnoCompetencia();
			this.nrMes = model.getCompetencia().getNrMesCompetencia();
		}
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
			this.matricula = model.getPessoaPublica().getMatricula();
			// nome stays null when the public person has no physical person.
			this.nome = model.getPessoaPublica().getPessoaFisica() == null ? null : model.getPessoaPublica().getPessoaFisica().getNome();
		}
		if (model.getVerba() != null) {
			this.tpCalculo = model.getVerba().getTpCalculo();
		}
		if (model.getPessoaFisica() != null) {
			this.codPessoaReembolso = model.getPessoaFisica().getCodPessoa();
		}
		// Scalar values and enums are copied as they are, nulls included.
		this.tipoPessoa = model.getTipoPessoa();
		if (model.getPlanoDeSaude() != null) {
			this.idPlanoSaude = model.getPlanoDeSaude().getIdPlanoSaude();
		}
		if (model.getValorLancado() != null) {
			this.idValorLancado = model.getValorLancado().getIdValorLancado();
		}
		this.valor = model.getValor();
		this.tipoExercicio = model.getTipoExercicio();
		this.tpIndicativoOrigem = model.getTpIndicativoOrigem();
		this.tipoInscricao = model.getTipoInscricao();
		this.numeroInscricao = model.getNumeroInscricao();
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public void setPlanosDeSaude(List<OpcaoParaSelect> planosDeSaude) {
		this.planosDeSaude = planosDeSaude;
	}

	public void setListaPessoasFisicas(List listaPessoasFisicas) {
		this.listaPessoasFisicas = listaPessoasFisicas;
	}

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	/**
	 * Holder before dependants, for sorting the listing.
	 */
	public Integer getOrdinalTipoPessoa() {
		// Returns the enum's declaration position, so reordering the TipoPessoaVerbaPlanoSaudeType
		// constants changes the sort; the first constant gives 0, and an unset type gives null.
		return tipoPessoa == null ? null : tipoPessoa.ordinal();
	}
}
