/*
 * View of one alternative-verba launch for the screen and the import. Built empty or from a
 * SrhMovimentoVerbaAlternativaModel, it keeps the ids of the registration and verba next to their
 * numbers, plus the messages of the last save. zerarCadastro decides, from those messages, whether
 * the screen gets a fresh form or the same one back.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.Date;

public class MovimentoVerbaAlternativaModelView {
	private Integer idMovimentoVerbaAlternativa;
	private Integer nrAno;
	private Integer nrMes;
	/**
	 * Starts non-null. setEsMensagens can replace it, and zerarCadastro calls contemErro on it, so
	 * it must not be set to null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer matricula;
	private BigDecimal valor;
	private Date dataPgto;
	private TpCalculoType tipoCalculo;
	private Integer idVerbaAlternativa;
	private Integer idPessoaPublica;
	private Integer nrVerbaAlternativa;
	private Integer codEntidade;

	public Integer getIdMovimentoVerbaAlternativa() {
		return idMovimentoVerbaAlternativa;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	/**
	 * After a successful save, an empty form for the next launch in the same competência and kind of
	 * calculation, carrying the messages; after a failure, the form as it was, to be corrected.
	 */
	public MovimentoVerbaAlternativaModelView zerarCadastro() {
		// Only errors keep the form; messages without errors still give a fresh form.
		if (esMensagens.contemErro()) {
			return this;
		}
		MovimentoVerbaAlternativaModelView novo = new MovimentoVerbaAlternativaModelView();
		novo.nrAno = nrAno;
		novo.nrMes = nrMes;
		novo.tipoCalculo = tipoCalculo;
		novo.codEntidade = codEntidade;
		// The same message object is passed on, not a copy, so the fresh form shows what the save
		// reported.
		novo.esMensagens = esMensagens;
		return novo;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Date getDataPgto() {
		return dataPgto;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getIdVerbaAlternativa() {
		return idVerbaAlternativa;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	/**
	 * Used by zerarCadastro and by the import to build a launch field by field.
	 */
	public MovimentoVerbaAlternativaModelView() {
	}

	/**
	 * Each association is read only when present. Without a competência, the year, month and
	 * entity stay null, and likewise for the registration and the verba.
	 */
	public MovimentoVerbaAlternativaModelView(SrhMovimentoVerbaAlternativaModel model) {
		this.idMovimentoVerbaAlternativa = model.getIdMovimentoVerbaAlternativa();
		if (model.getCompetencia() != null) {
			this.nrAno = model.getCompetencia().getNrAnoCompetencia();
			this.nrMes = model.getCompetencia().getNrMesCompetencia();
			if (model.getCompetencia().getEntidade() != null) {
				this.codEntidade = model.getCompetencia().getEntidade().getCodEntidade();
			}
		}
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
			this.matricula = model.getPessoaPublica().getMatricula();
		}
		if (model.getVerbaAlternativa() != null) {
			this.idVerbaAlternativa = model.getVerbaAlternativa().getIdVerbaAlternativa();
			this.nrVerbaAlternativa = model.getVerbaAlternativa().getNrVerbaAlternativa();
		}
		this.valor = model.getValor();
		this.dataPgto = model.getDataPagamento();
		this.tipoCalculo = model.getTipoCalculo();
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	/**
	 * The competência as one number, year first (03/2024 is 202403), for sorting.
	 */
	public int competenciaComoUnicoInt() {
		// A missing part counts as 0: year 2024 with no month gives 202400, and month 3 with no
		// year gives 3.
		return (nrAno == null ? 0 : nrAno) * 100 + (nrMes == null ? 0 : nrMes);
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setDataPgto(Date dataPgto) {
		this.dataPgto = dataPgto;
	}

	public void setTipoCalculo(TpCalculoType tipoCalculo) {
		this.tipoCalculo = tipoCalculo;
	}

	public void setIdVerbaAlternativa(Integer idVerbaAlternativa) {
		this.idVerbaAlternativa = idVerbaAlternativa;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public void setNrVerbaAlternativa(Integer nrVerbaAlternativa) {
		this.nrVerbaAlternativa = nrVerbaAlternativa;
	}
}
