package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import java.math.BigDecimal;

public class SrhMovimentoCoparticipacaoModel {
	private SrhVerbaModel verba;
	private Integer idMovimentoCoparticipacao;
	private SrhPlanoSaudeModel planoDeSaude;
	private SrhValorLancadoModel valorLancado;
	private SrhPessoaFisicaModel pessoaFisica;
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhCompetenciaModel competencia;
	private BigDecimal valor;

	public SrhVerbaModel getVerba() {
		return verba;
	}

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

	public Integer getIdMovimentoCoparticipacao() {
		return idMovimentoCoparticipacao;
	}

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setIdMovimentoCoparticipacao(Integer idMovimentoCoparticipacao) {
		this.idMovimentoCoparticipacao = idMovimentoCoparticipacao;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
