package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import java.math.BigDecimal;

public class SrhMovimentoReembolsoModel {
	private Integer idMovimentoReembolso;
	private SrhPlanoSaudeModel planoDeSaude;
	private SrhValorLancadoModel valorLancado;
	private SrhPessoaPublicaModel pessoaPublica;
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;
	private SrhPessoaFisicaModel pessoaFisica;
	private SrhCompetenciaModel competencia;
	private SrhVerbaModel verba;
	private BigDecimal valor;
	private Object tipoExercicio;
	private Object tpIndicativoOrigem;
	private Object tipoInscricao;
	private String numeroInscricao;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setTipoPessoa(TipoPessoaVerbaPlanoSaudeType tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setValorLancado(SrhValorLancadoModel valorLancado) {
		this.valorLancado = valorLancado;
	}

	public void setPlanoDeSaude(SrhPlanoSaudeModel planoDeSaude) {
		this.planoDeSaude = planoDeSaude;
	}

	public Integer getIdMovimentoReembolso() {
		return idMovimentoReembolso;
	}

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}

	public void setIdMovimentoReembolso(Integer idMovimentoReembolso) {
		this.idMovimentoReembolso = idMovimentoReembolso;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setTipoExercicio(Object tipoExercicio) {
		this.tipoExercicio = tipoExercicio;
	}

	public void setTpIndicativoOrigem(Object tpIndicativoOrigem) {
		this.tpIndicativoOrigem = tpIndicativoOrigem;
	}

	public void setTipoInscricao(Object tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}

	public void setNumeroInscricao(String numeroInscricao) {
		this.numeroInscricao = numeroInscricao;
	}
}
