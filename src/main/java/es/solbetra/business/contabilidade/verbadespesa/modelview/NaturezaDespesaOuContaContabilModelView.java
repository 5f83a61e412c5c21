/*
 * Holds a calculation item's destination in one of two forms, chosen by the constructor used: an
 * expense nature with its code and name, or a ledger account with its type. escreve tells the two
 * apart by whether the account type is set.
 */
package es.solbetra.business.contabilidade.verbadespesa.modelview;

import es.model.scp55.model.Scp55ContaContabilModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.types.TpContaContabilType;

/**
 * Where the value of a calculation item goes: the expense nature (natureza despesa) of an
 * empenho/provision item, or the ledger account (conta contabil) of a retention/realizable item.
 */
public class NaturezaDespesaOuContaContabilModelView {

	private Integer verbaDespesaId;
	private Integer naturezaDespesaId;
	private String naturezaDespesaCodigo;
	private String naturezaDespesaNome;
	private Integer contaContabilId;
	/**
	 * Set only by the ledger-account constructor; its presence selects the account form in
	 * escreve.
	 */
	private TpContaContabilType tipoContaContabil;

	public NaturezaDespesaOuContaContabilModelView(Scp55NaturezaDespesaModel naturezaDespesa) {
		// A null nature leaves every field null, which escreve reports as not configured.
		if (naturezaDespesa != null) {
			this.verbaDespesaId = naturezaDespesa.getIdNaturezaDespesa();
			this.naturezaDespesaId = naturezaDespesa.getIdNaturezaDespesa();
			this.naturezaDespesaCodigo = naturezaDespesa.getCodNaturezaDespesa();
			this.naturezaDespesaNome = naturezaDespesa.getNome();
		}
	}

	public NaturezaDespesaOuContaContabilModelView(Scp55ContaContabilModel contaContabil, TpContaContabilType tipoContaContabil) {
		this.tipoContaContabil = tipoContaContabil;
		// A null account still keeps the type, so escreve names the kind of account and reports it
		// as not configured.
		if (contaContabil != null) {
			this.contaContabilId = contaContabil.getIdContaContabil();
		}
	}

	public Integer getVerbaDespesaId() {
		return verbaDespesaId;
	}

	public Integer getContaContabilId() {
		return contaContabilId;
	}

	public Integer getNaturezaDespesaId() {
		return naturezaDespesaId;
	}

	/**
	 * The destination as text, for the messages of the accounting remittance.
	 */
	public String escreve() {
		if (tipoContaContabil != null) {
			return "Conta Contábil [" + tipoContaContabil.getDescription() + "]: " + (contaContabilId == null ? "não configurada" : contaContabilId);
		}
		if (naturezaDespesaCodigo == null) {
			return "Natureza Despesa: não configurada";
		}
		// The name is appended after " - " only when present, so a nature with a code but no name
		// prints the code alone.
		return "Natureza Despesa: " + naturezaDespesaCodigo + (naturezaDespesaNome == null ? "" : " - " + naturezaDespesaNome);
	}

	public String getNaturezaDespesaCodigo() {
		return naturezaDespesaCodigo;
	}
}
