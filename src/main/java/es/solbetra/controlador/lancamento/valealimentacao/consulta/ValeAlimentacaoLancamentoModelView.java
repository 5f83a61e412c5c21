/*
 * Builds one listing row of a meal-allowance entry. It flattens the person, copies days of right
 * and value, and folds the discount reasons into a total of discounted days and one descriptive
 * text.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;

import java.math.BigDecimal;

/**
 * A meal allowance launch of the competência, as listed: the registration, days of right, value and
 * the reasons for the days discounted.
 */
public class ValeAlimentacaoLancamentoModelView {
	private Integer idValeAlimentacaoLancamento;
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private Integer diasDeDireito;
	private BigDecimal valorAuxilio;
	private Integer diasDesconto;
	private String motivosDesconto;

	public ValeAlimentacaoLancamentoModelView(SrhValeAlimentacaoLancamentoModel model) {
		this.idValeAlimentacaoLancamento = model.getIdValeAlimentacaoLancamento();
		// Without a public person, the id, registration and name stay null; without a physical
		// person, only the name does.
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
			this.matricula = model.getPessoaPublica().getMatricula();
			this.nome = model.getPessoaPublica().getPessoaFisica() == null ? null : model.getPessoaPublica().getPessoaFisica().getNome();
		}
		this.diasDeDireito = model.getDiasDeDireito();
		this.valorAuxilio = model.getValorAuxilio();

		// Days are summed and the text is built in the list's order within one pass.
		int dias = 0;
		StringBuilder motivos = new StringBuilder();
		if (model.getListaValeAlimentacaoMotivoDesconto() != null) {
			for (SrhValeAlimentacaoMotivoDescontoModel motivo : model.getListaValeAlimentacaoMotivoDesconto()) {
				// A reason with null days adds 0 to the total.
				dias += motivo.getDiasDesconto() == null ? 0 : motivo.getDiasDesconto();
				// "; " separates reasons but does not come before the first one.
				if (motivos.length() > 0) {
					motivos.append("; ");
				}
				// The reason's enum description is used; a null reason adds empty text before the
				// days.
				motivos.append(motivo.getMotivoDesconto() == null ? "" : motivo.getMotivoDesconto().getDescription());
				// The free description is appended only when it is non-empty. For example, reason
				// A with description "x" and 2 days, followed by reason B with 1 day, gives "A - x
				// (2); B (1)" and a total of 3.
				if (motivo.getDescricao() != null && !motivo.getDescricao().isEmpty()) {
					motivos.append(" - ").append(motivo.getDescricao());
				}
				motivos.append(" (").append(motivo.getDiasDesconto()).append(")");
			}
		}
		// With a null or empty list, this is 0 and the text is empty, never null.
		this.diasDesconto = dias;
		this.motivosDesconto = motivos.toString();
	}

	public Integer getIdValeAlimentacaoLancamento() {
		return idValeAlimentacaoLancamento;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public Integer getDiasDeDireito() {
		return diasDeDireito;
	}

	public BigDecimal getValorAuxilio() {
		return valorAuxilio;
	}

	public Integer getDiasDesconto() {
		return diasDesconto;
	}

	public String getMotivosDesconto() {
		return motivosDesconto;
	}
}
