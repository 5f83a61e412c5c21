/*
 * Defines one fixed-width output line for the financial export, as read by the JFileHelpers engine
 * through @FixedLengthRecord and the per-field length and alignment annotations. The constructor
 * copies each value from the export item and passes it to a TreatString helper with the same width
 * as the field's annotation. It uses '0' as the fill for code and amount fields, and a space for
 * the rubric name and the nature flag. The widths sum to 3+1+8+2+3+2+11+6+6+6+45+15+5+1 = 114
 * characters per record, so any width change must be made in both the annotation and the
 * constructor.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.layout;

import es.brucutu.utils.TreatString;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.dto.InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao;

import org.coury.jfilehelpers.annotations.FieldAlign;
import org.coury.jfilehelpers.annotations.FieldFixedLength;
import org.coury.jfilehelpers.annotations.FixedLengthRecord;
import org.coury.jfilehelpers.enums.AlignMode;

@FixedLengthRecord
public class RpcPrevcomFinanceiroLayoutDetalhe {

	@FieldFixedLength(3)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String codCliente;
	
	@FieldFixedLength(1)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String populacao;
	
	@FieldFixedLength(8)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String matriculaServidor;

	@FieldFixedLength(2)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String orgao;
	
	@FieldFixedLength(3)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String uo;
	
	@FieldFixedLength(2)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String pv;
	
	@FieldFixedLength(11)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String cpf;
	
	@FieldFixedLength(6)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String anoMes;
	
	@FieldFixedLength(6)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String anoMesReferencia;
	
	@FieldFixedLength(6)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String codigoRubrica;
	
	/**
	 * Only this field and natureza are left-aligned; all the others are right-aligned.
	 */
	@FieldFixedLength(45)
	@FieldAlign(alignMode=AlignMode.Left)
	private final String nomeRubrica;
	
	@FieldFixedLength(15)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String valor;
	
	@FieldFixedLength(5)
	@FieldAlign(alignMode=AlignMode.Right)
	private final String percentual;
	
	@FieldFixedLength(1)
	@FieldAlign(alignMode=AlignMode.Left)
	private final String natureza;

	/**
	 * Every field is final and set only here, so a record is fixed once built; the item must be
	 * non-null, since each line dereferences it.
	 */
	public RpcPrevcomFinanceiroLayoutDetalhe(InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao item) {
		codCliente = TreatString.ajustaTamanhoAEsquerda(item.getCodCliente(), 3, '0');
		populacao = TreatString.ajustaTamanhoAEsquerda(item.getPopulacao(), 1, '0');
		matriculaServidor = TreatString.ajustaTamanhoAEsquerda(item.getMatriculaServidor(), 8, '0');
		orgao = TreatString.ajustaTamanhoAEsquerda(item.getOrgao(), 2, '0');
		uo = TreatString.ajustaTamanhoAEsquerda(item.getUo(), 3, '0');
		pv = TreatString.ajustaTamanhoAEsquerda(item.getPv(), 2, '0');
		cpf = TreatString.ajustaTamanhoAEsquerda(item.getCpf(), 11, '0');
		anoMes = TreatString.ajustaTamanhoAEsquerda(item.getAnoMes(), 6, '0');
		anoMesReferencia = TreatString.ajustaTamanhoAEsquerda(item.getAnoMesReferencia(), 6, '0');
		codigoRubrica = TreatString.ajustaTamanhoAEsquerda(item.getCodigoRubrica(), 6, '0');
		// The rubric name uses the right-side helper with a space fill, matching its left
		// alignment in the record.
		nomeRubrica = TreatString.ajustaTamanhoADireita(item.getNomeRubrica(), 45, ' ');
		valor = TreatString.ajustaTamanhoAEsquerda(item.getValor(), 15, '0');
		percentual = TreatString.ajustaTamanhoAEsquerda(item.getPercentual(), 5, '0');
		natureza = TreatString.ajustaTamanhoADireita(item.getNatureza(), 1, ' ');
	}
	
}
