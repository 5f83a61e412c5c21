/*
 * Holds, for one iteration of a calculation loop, the IRRF figures of a line and up to ten alimony
 * slots. Each slot is five parallel fields numbered 1 to 10: verba number, gross base, net base,
 * value and percentage. Callers fill a slot through registrarPensao with its sequence number or
 * through the per-field setters. Every numeric field starts at zero, so an unfilled slot adds
 * nothing to obterValorTotalDescontoPensao and is left out of toString. The stored
 * valorTotalDescontoPensaoAlimenticia changes only through its setter and is not kept in step with
 * the computed sum.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.loop;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Representa em memoria os valores de pensao alimenticia de uma iteracao.
 */
public class LoopValoresPensaoAlimenticiaImpostoRenda {
    /**
     * Quantidade maxima de pensoes alimenticias.
     */
    public static final int QUANTIDADE_MAXIMA_PENSOES = 10;

    /**
     * Indice da linha.
     */
    private int indice;

    /**
     * Matricula do servidor.
     */
    private Integer matricula;

    /**
     * Numero da verba do IRRF.
     */
    private Integer nrVerbaIrrf = 0;

    /**
     * Valor do desconto IRRF.
     */
    private BigDecimal valorDescontoIrrf = BigDecimal.ZERO;

    /**
     * Aliquota IRRF.
     */
    private BigDecimal aliquotaIrrf = BigDecimal.ZERO;

    /**
     * Valor da base bruta.
     */
    private BigDecimal valorBaseBrutaIrrf = BigDecimal.ZERO;

    /**
     * Valor da base liquida do IRRF.
     */
    private BigDecimal valorBaseLiquidaIrrf = BigDecimal.ZERO;

    /**
     * Valor da deducao do IRRF.
     */
    private BigDecimal valorDeducaoIrrf = BigDecimal.ZERO;

    /**
     * Valor total do desconto com pensao alimenticia.
     */
    private BigDecimal valorTotalDescontoPensaoAlimenticia = BigDecimal.ZERO;

    /**
     * Numero da verba 1.
     */
    private Integer nrVerba1 = 0;

    /**
     * Valor da base 1.
     */
    private BigDecimal valorBasePensao1 = BigDecimal.ZERO;

    /**
     * Valor da pensao 1.
     */
    private BigDecimal valorPensao1 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 1.
     */
    private BigDecimal percentualPensao1 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 1.
     */
    private BigDecimal valorBaseLiqudaPensao1 = BigDecimal.ZERO;

    /**
     * Numero da verba 2.
     */
    private Integer nrVerba2 = 0;

    /**
     * Valor da base 2.
     */
    private BigDecimal valorBasePensao2 = BigDecimal.ZERO;

    /**
     * Valor da pensao 2.
     */
    private BigDecimal valorPensao2 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 2.
     */
    private BigDecimal percentualPensao2 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 2.
     */
    private BigDecimal valorBaseLiqudaPensao2 = BigDecimal.ZERO;

    /**
     * Numero da verba 3.
     */
    private Integer nrVerba3 = 0;

    /**
     * Valor da base 3.
     */
    private BigDecimal valorBasePensao3 = BigDecimal.ZERO;

    /**
     * Valor da pensao 3.
     */
    private BigDecimal valorPensao3 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 3.
     */
    private BigDecimal percentualPensao3 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 3.
     */
    private BigDecimal valorBaseLiqudaPensao3 = BigDecimal.ZERO;

    /**
     * Numero da verba 4.
     */
    private Integer nrVerba4 = 0;

    /**
     * Valor da base 4.
     */
    private BigDecimal valorBasePensao4 = BigDecimal.ZERO;

    /**
     * Valor da pensao 4.
     */
    private BigDecimal valorPensao4 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 4.
     */
    private BigDecimal percentualPensao4 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 4.
     */
    private BigDecimal valorBaseLiqudaPensao4 = BigDecimal.ZERO;

    /**
     * Numero da verba 5.
     */
    private Integer nrVerba5 = 0;

    /**
     * Valor da base 5.
     */
    private BigDecimal valorBasePensao5 = BigDecimal.ZERO;

    /**
     * Valor da pensao 5.
     */
    private BigDecimal valorPensao5 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 5.
     */
    private BigDecimal percentualPensao5 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 5.
     */
    private BigDecimal valorBaseLiqudaPensao5 = BigDecimal.ZERO;

    /**
     * Numero da verba 6.
     */
    private Integer nrVerba6 = 0;

    /**
     * Valor da base 6.
     */
    private BigDecimal valorBasePensao6 = BigDecimal.ZERO;

    /**
     * Valor da pensao 6.
     */
    private BigDecimal valorPensao6 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 6.
     */
    private BigDecimal percentualPensao6 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 6.
     */
    private BigDecimal valorBaseLiqudaPensao6 = BigDecimal.ZERO;

    /**
     * Numero da verba 7.
     */
    private Integer nrVerba7 = 0;

    /**
     * Valor da base 7.
     */
    private BigDecimal valorBasePensao7 = BigDecimal.ZERO;

    /**
     * Valor da pensao 7.
     */
    private BigDecimal valorPensao7 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 7.
     */
    private BigDecimal percentualPensao7 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 7.
     */
    private BigDecimal valorBaseLiqudaPensao7 = BigDecimal.ZERO;

    /**
     * Numero da verba 8.
     */
    private Integer nrVerba8 = 0;

    /**
     * Valor da base 8.
     */
    private BigDecimal valorBasePensao8 = BigDecimal.ZERO;

    /**
     * Valor da pensao 8.
     */
    private BigDecimal valorPensao8 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 8.
     */
    private BigDecimal percentualPensao8 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 8.
     */
    private BigDecimal valorBaseLiqudaPensao8 = BigDecimal.ZERO;

    /**
     * Numero da verba 9.
     */
    private Integer nrVerba9 = 0;

    /**
     * Valor da base 9.
     */
    private BigDecimal valorBasePensao9 = BigDecimal.ZERO;

    /**
     * Valor da pensao 9.
     */
    private BigDecimal valorPensao9 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 9.
     */
    private BigDecimal percentualPensao9 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 9.
     */
    private BigDecimal valorBaseLiqudaPensao9 = BigDecimal.ZERO;

    /**
     * Numero da verba 10.
     */
    private Integer nrVerba10 = 0;

    /**
     * Valor da base 10.
     */
    private BigDecimal valorBasePensao10 = BigDecimal.ZERO;

    /**
     * Valor da pensao 10.
     */
    private BigDecimal valorPensao10 = BigDecimal.ZERO;

    /**
     * Percentual da pensao 10.
     */
    private BigDecimal percentualPensao10 = BigDecimal.ZERO;

    /**
     * Base liquida da pensao alimenticia 10.
     */
    private BigDecimal valorBaseLiqudaPensao10 = BigDecimal.ZERO;

    /**
     * Cria o objeto em memoria da iteracao.
     */
    public LoopValoresPensaoAlimenticiaImpostoRenda() {
    }

    /**
     * Cria o objeto com o indice da linha e a verba do IRRF.
     * 
     * @param contadorLoopCalculoPensaoIrrf Indice da linha.
     * @param nrVerbaDescontoImpostoRenda Número da verba do IRRF.
     */
    public LoopValoresPensaoAlimenticiaImpostoRenda(Integer contadorLoopCalculoPensaoIrrf,
            Integer nrVerbaDescontoImpostoRenda) {
        // indice is an int, so the Integer argument is unboxed here; a null
        // contadorLoopCalculoPensaoIrrf throws NullPointerException before any field is set.
        this.indice = contadorLoopCalculoPensaoIrrf;
        // Replaces the default 0 with whatever is passed, null included; toString then prints
        // [null] for the IRRF verba whenever the discount is positive.
        this.nrVerbaIrrf = nrVerbaDescontoImpostoRenda;
    }

    /**
     * Registra uma pensao conforme a sequencia informada.
     * 
     * @param sequencia Sequencia de 1 a 10.
     * @param nrVerba Número da verba de pensão alimentícia.
     * @param valorBasePensao Valor da base utilizada.
     * @param valorBaseLiquidaPensao Valor da base líquida da pensão alimentícia.
     * @param valorPensao Valor da pensão.
     * @param percentualPensao Percentual da pensão.
     */
    public void registrarPensao(int sequencia, Integer nrVerba, BigDecimal valorBasePensao,
            BigDecimal valorBaseLiquidaPensao, BigDecimal valorPensao, BigDecimal percentualPensao) {
        // Each sequence from 1 to 10 writes all five fields of its own slot and touches no other
        // slot. Calling again with the same sequence overwrites the earlier values, so a slot
        // keeps only its last registration. For example, registrarPensao(3, v, 1000, 900, 270, 30)
        // fills only the fields ending in 3, with gross base 1000, net base 900, value 270 and
        // percentage 30, and leaves slots 1, 2 and 4 to 10 unchanged.
        switch (sequencia) {
            // Arguments are stored as given, without checks. valorPensao must not be null, because
            // obterValorTotalDescontoPensao and toString both call methods on every valorPensao
            // field.
            case 1 -> {
                this.nrVerba1 = nrVerba;
                this.valorBasePensao1 = valorBasePensao;
                this.valorBaseLiqudaPensao1 = valorBaseLiquidaPensao;
                this.valorPensao1 = valorPensao;
                this.percentualPensao1 = percentualPensao;
            }
            case 2 -> {
                this.nrVerba2 = nrVerba;
                this.valorBasePensao2 = valorBasePensao;
                this.valorBaseLiqudaPensao2 = valorBaseLiquidaPensao;
                this.valorPensao2 = valorPensao;
                this.percentualPensao2 = percentualPensao;
            }
            case 3 -> {
                this.nrVerba3 = nrVerba;
                this.valorBasePensao3 = valorBasePensao;
                this.valorBaseLiqudaPensao3 = valorBaseLiquidaPensao;
                this.valorPensao3 = valorPensao;
                this.percentualPensao3 = percentualPensao;
            }
            case 4 -> {
                this.nrVerba4 = nrVerba;
                this.valorBasePensao4 = valorBasePensao;
                this.valorBaseLiqudaPensao4 = valorBaseLiquidaPensao;
                this.valorPensao4 = valorPensao;
                this.percentualPensao4 = percentualPensao;
            }
            case 5 -> {
                this.nrVerba5 = nrVerba;
                this.valorBasePensao5 = valorBasePensao;
                this.valorBaseLiqudaPensao5 = valorBaseLiquidaPensao;
                this.valorPensao5 = valorPensao;
                this.percentualPensao5 = percentualPensao;
            }
            case 6 -> {
                this.nrVerba6 = nrVerba;
                this.valorBasePensao6 = valorBasePensao;
                this.valorBaseLiqudaPensao6 = valorBaseLiquidaPensao;
                this.valorPensao6 = valorPensao;
                this.percentualPensao6 = percentualPensao;
            }
            case 7 -> {
                this.nrVerba7 = nrVerba;
                this.valorBasePensao7 = valorBasePensao;
                this.valorBaseLiqudaPensao7 = valorBaseLiquidaPensao;
                this.valorPensao7 = valorPensao;
                this.percentualPensao7 = percentualPensao;
            }
            case 8 -> {
                this.nrVerba8 = nrVerba;
                this.valorBasePensao8 = valorBasePensao;
                this.valorBaseLiqudaPensao8 = valorBaseLiquidaPensao;
                this.valorPensao8 = valorPensao;
                this.percentualPensao8 = percentualPensao;
            }
            case 9 -> {
                this.nrVerba9 = nrVerba;
                this.valorBasePensao9 = valorBasePensao;
                this.valorBaseLiqudaPensao9 = valorBaseLiquidaPensao;
                this.valorPensao9 = valorPensao;
                this.percentualPensao9 = percentualPensao;
            }
            case 10 -> {
                this.nrVerba10 = nrVerba;
                this.valorBasePensao10 = valorBasePensao;
                this.valorBaseLiqudaPensao10 = valorBaseLiquidaPensao;
                this.valorPensao10 = valorPensao;
                this.percentualPensao10 = percentualPensao;
            }
            // Any other sequence, such as 0 or 11, throws IllegalArgumentException before any
            // field is written, so the object is left unchanged. The message quotes
            // QUANTIDADE_MAXIMA_PENSOES and the rejected number.
            default -> throw new IllegalArgumentException(
                    "Sequencia de pensao alimenticia fora do limite de "
                            + QUANTIDADE_MAXIMA_PENSOES + ": " + sequencia);
        }
    }

    /**
     * Slot 10 accessors come first. Each getter and setter here, like those for slots 9 down to 1
     * below, reads or replaces one field only and leaves the other fields of the slot as they are.
     */
    public Integer getNrVerba10() {
        return nrVerba10;
    }

    /**
     * Verba numbers start at 0; toString prints one in brackets only when its slot's value is
     * above zero.
     */
    public void setNrVerba10(Integer nrVerba10) {
        this.nrVerba10 = nrVerba10;
    }

    public BigDecimal getValorBasePensao10() {
        return valorBasePensao10;
    }

    /**
     * The gross base set here is what obterValorBasePensaoPorSequencia(10) returns; toString
     * prints the net base instead.
     */
    public void setValorBasePensao10(BigDecimal valorBasePensao10) {
        this.valorBasePensao10 = valorBasePensao10;
    }

    public BigDecimal getValorPensao10() {
        return valorPensao10;
    }

    /**
     * Changing a valorPensao field changes the next obterValorTotalDescontoPensao result and
     * whether toString prints the slot. It does not change valorTotalDescontoPensaoAlimenticia.
     */
    public void setValorPensao10(BigDecimal valorPensao10) {
        this.valorPensao10 = valorPensao10;
    }

    /**
     * Slots 9 down to 1 follow with the same three accessors each. Their percentage and net-base
     * accessors sit further down, after the index accessors.
     */
    public Integer getNrVerba9() {
        return nrVerba9;
    }

    public void setNrVerba9(Integer nrVerba9) {
        this.nrVerba9 = nrVerba9;
    }

    public BigDecimal getValorBasePensao9() {
        return valorBasePensao9;
    }

    public void setValorBasePensao9(BigDecimal valorBasePensao9) {
        this.valorBasePensao9 = valorBasePensao9;
    }

    public BigDecimal getValorPensao9() {
        return valorPensao9;
    }

    public void setValorPensao9(BigDecimal valorPensao9) {
        this.valorPensao9 = valorPensao9;
    }

    public Integer getNrVerba8() {
        return nrVerba8;
    }

    public void setNrVerba8(Integer nrVerba8) {
        this.nrVerba8 = nrVerba8;
    }

    public BigDecimal getValorBasePensao8() {
        return valorBasePensao8;
    }

    public void setValorBasePensao8(BigDecimal valorBasePensao8) {
        this.valorBasePensao8 = valorBasePensao8;
    }

    public BigDecimal getValorPensao8() {
        return valorPensao8;
    }

    public void setValorPensao8(BigDecimal valorPensao8) {
        this.valorPensao8 = valorPensao8;
    }

    public Integer getNrVerba7() {
        return nrVerba7;
    }

    public void setNrVerba7(Integer nrVerba7) {
        this.nrVerba7 = nrVerba7;
    }

    public BigDecimal getValorBasePensao7() {
        return valorBasePensao7;
    }

    public void setValorBasePensao7(BigDecimal valorBasePensao7) {
        this.valorBasePensao7 = valorBasePensao7;
    }

    public BigDecimal getValorPensao7() {
        return valorPensao7;
    }

    public void setValorPensao7(BigDecimal valorPensao7) {
        this.valorPensao7 = valorPensao7;
    }

    public Integer getNrVerba6() {
        return nrVerba6;
    }

    public void setNrVerba6(Integer nrVerba6) {
        this.nrVerba6 = nrVerba6;
    }

    public BigDecimal getValorBasePensao6() {
        return valorBasePensao6;
    }

    public void setValorBasePensao6(BigDecimal valorBasePensao6) {
        this.valorBasePensao6 = valorBasePensao6;
    }

    public BigDecimal getValorPensao6() {
        return valorPensao6;
    }

    public void setValorPensao6(BigDecimal valorPensao6) {
        this.valorPensao6 = valorPensao6;
    }

    public Integer getNrVerba5() {
        return nrVerba5;
    }

    public void setNrVerba5(Integer nrVerba5) {
        this.nrVerba5 = nrVerba5;
    }

    public BigDecimal getValorBasePensao5() {
        return valorBasePensao5;
    }

    public void setValorBasePensao5(BigDecimal valorBasePensao5) {
        this.valorBasePensao5 = valorBasePensao5;
    }

    public BigDecimal getValorPensao5() {
        return valorPensao5;
    }

    public void setValorPensao5(BigDecimal valorPensao5) {
        this.valorPensao5 = valorPensao5;
    }

    public Integer getNrVerba4() {
        return nrVerba4;
    }

    public void setNrVerba4(Integer nrVerba4) {
        this.nrVerba4 = nrVerba4;
    }

    public BigDecimal getValorBasePensao4() {
        return valorBasePensao4;
    }

    public void setValorBasePensao4(BigDecimal valorBasePensao4) {
        this.valorBasePensao4 = valorBasePensao4;
    }

    public BigDecimal getValorPensao4() {
        return valorPensao4;
    }

    public void setValorPensao4(BigDecimal valorPensao4) {
        this.valorPensao4 = valorPensao4;
    }

    public Integer getNrVerba3() {
        return nrVerba3;
    }

    public void setNrVerba3(Integer nrVerba3) {
        this.nrVerba3 = nrVerba3;
    }

    public BigDecimal getValorBasePensao3() {
        return valorBasePensao3;
    }

    public void setValorBasePensao3(BigDecimal valorBasePensao3) {
        this.valorBasePensao3 = valorBasePensao3;
    }

    public BigDecimal getValorPensao3() {
        return valorPensao3;
    }

    public void setValorPensao3(BigDecimal valorPensao3) {
        this.valorPensao3 = valorPensao3;
    }

    public Integer getNrVerba2() {
        return nrVerba2;
    }

    public void setNrVerba2(Integer nrVerba2) {
        this.nrVerba2 = nrVerba2;
    }

    public BigDecimal getValorBasePensao2() {
        return valorBasePensao2;
    }

    public void setValorBasePensao2(BigDecimal valorBasePensao2) {
        this.valorBasePensao2 = valorBasePensao2;
    }

    public BigDecimal getValorPensao2() {
        return valorPensao2;
    }

    public void setValorPensao2(BigDecimal valorPensao2) {
        this.valorPensao2 = valorPensao2;
    }

    public Integer getNrVerba1() {
        return nrVerba1;
    }

    public void setNrVerba1(Integer nrVerba1) {
        this.nrVerba1 = nrVerba1;
    }

    public BigDecimal getValorBasePensao1() {
        return valorBasePensao1;
    }

    public void setValorBasePensao1(BigDecimal valorBasePensao1) {
        this.valorBasePensao1 = valorBasePensao1;
    }

    public BigDecimal getValorPensao1() {
        return valorPensao1;
    }

    public void setValorPensao1(BigDecimal valorPensao1) {
        this.valorPensao1 = valorPensao1;
    }

    public BigDecimal getValorDescontoIrrf() {
        return valorDescontoIrrf;
    }

    /**
     * Only a value above zero makes toString print the IRRF part, so zero or a negative amount
     * also hides the net base, deduction and rate. The value must not be null, because toString
     * compares it with zero.
     */
    public void setValorDescontoIrrf(BigDecimal valorDescontoIrrf) {
        this.valorDescontoIrrf = valorDescontoIrrf;
    }

    /**
     * Retorna a base da pensão conforme a sequência informada.
     *
     * @param sequencia Sequência de 1 a 10.
     * @return Base bruta da pensão ou zero.
     */
    public BigDecimal obterValorBasePensaoPorSequencia(int sequencia) {
        // The sequence picks a slot's gross base (valorBasePensaoN), not its net base.
        // obterValorBasePensaoPorSequencia(2) returns valorBasePensao2 as last set, which is zero
        // if slot 2 was never filled.
        if (sequencia == 1) {
            return valorBasePensao1;
        } else if (sequencia == 2) {
            return valorBasePensao2;
        } else if (sequencia == 3) {
            return valorBasePensao3;
        } else if (sequencia == 4) {
            return valorBasePensao4;
        } else if (sequencia == 5) {
            return valorBasePensao5;
        } else if (sequencia == 6) {
            return valorBasePensao6;
        } else if (sequencia == 7) {
            return valorBasePensao7;
        } else if (sequencia == 8) {
            return valorBasePensao8;
        } else if (sequencia == 9) {
            return valorBasePensao9;
        } else if (sequencia == 10) {
            return valorBasePensao10;
        }
        // A sequence outside 1 to 10 falls through to zero instead of throwing, as registrarPensao
        // does, so a caller cannot tell an out-of-range number from an empty slot.
        return BigDecimal.ZERO;
    }

    /**
     * Recupera o valor total das pensoes alimenticias.
     * 
     * @return BigDecimal.
     */
    public BigDecimal obterValorTotalDescontoPensao() {
        // Adds all ten valorPensao fields on every call, counting empty slots as zero. With slot 1
        // at 150.00, slot 2 at 80.5 and the rest at zero, the result is 230.50, since
        // BigDecimal.add keeps the larger scale of its operands. The sum is computed fresh each
        // time and is never written to valorTotalDescontoPensaoAlimenticia.
        return valorPensao1
                .add(valorPensao2)
                .add(valorPensao3)
                .add(valorPensao4)
                .add(valorPensao5)
                .add(valorPensao6)
                .add(valorPensao7)
                .add(valorPensao8)
                .add(valorPensao9)
                .add(valorPensao10);
    }

    /**
     * The index comes from the two-argument constructor or setIndice and stays 0 otherwise;
     * toString prints it first, as Loop [indice].
     */
    public int getIndice() {
        return indice;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }

    public Integer getNrVerbaIrrf() {
        return nrVerbaIrrf;
    }

    /**
     * Null is accepted here as well; it shows as [null] in the IRRF part of toString.
     */
    public void setNrVerbaIrrf(Integer nrVerbaIrrf) {
        this.nrVerbaIrrf = nrVerbaIrrf;
    }

    /**
     * Net-base accessors for slots 1 to 10. toString prints these bases under Base =, while
     * obterValorBasePensaoPorSequencia returns the gross bases.
     */
    public BigDecimal getValorBaseLiqudaPensao1() {
        return valorBaseLiqudaPensao1;
    }

    public void setValorBaseLiqudaPensao1(BigDecimal valorBaseLiqudaPensao1) {
        this.valorBaseLiqudaPensao1 = valorBaseLiqudaPensao1;
    }

    public BigDecimal getValorBaseLiqudaPensao2() {
        return valorBaseLiqudaPensao2;
    }

    public void setValorBaseLiqudaPensao2(BigDecimal valorBaseLiqudaPensao2) {
        this.valorBaseLiqudaPensao2 = valorBaseLiqudaPensao2;
    }

    public BigDecimal getValorBaseLiqudaPensao3() {
        return valorBaseLiqudaPensao3;
    }

    public void setValorBaseLiqudaPensao3(BigDecimal valorBaseLiqudaPensao3) {
        this.valorBaseLiqudaPensao3 = valorBaseLiqudaPensao3;
    }

    public BigDecimal getValorBaseLiqudaPensao4() {
        return valorBaseLiqudaPensao4;
    }

    public void setValorBaseLiqudaPensao4(BigDecimal valorBaseLiqudaPensao4) {
        this.valorBaseLiqudaPensao4 = valorBaseLiqudaPensao4;
    }

    public BigDecimal getValorBaseLiqudaPensao5() {
        return valorBaseLiqudaPensao5;
    }

    public void setValorBaseLiqudaPensao5(BigDecimal valorBaseLiqudaPensao5) {
        this.valorBaseLiqudaPensao5 = valorBaseLiqudaPensao5;
    }

    public BigDecimal getValorBaseLiqudaPensao6() {
        return valorBaseLiqudaPensao6;
    }

    public void setValorBaseLiqudaPensao6(BigDecimal valorBaseLiqudaPensao6) {
        this.valorBaseLiqudaPensao6 = valorBaseLiqudaPensao6;
    }

    public BigDecimal getValorBaseLiqudaPensao7() {
        return valorBaseLiqudaPensao7;
    }

    public void setValorBaseLiqudaPensao7(BigDecimal valorBaseLiqudaPensao7) {
        this.valorBaseLiqudaPensao7 = valorBaseLiqudaPensao7;
    }

    public BigDecimal getValorBaseLiqudaPensao8() {
        return valorBaseLiqudaPensao8;
    }

    public void setValorBaseLiqudaPensao8(BigDecimal valorBaseLiqudaPensao8) {
        this.valorBaseLiqudaPensao8 = valorBaseLiqudaPensao8;
    }

    public BigDecimal getValorBaseLiqudaPensao9() {
        return valorBaseLiqudaPensao9;
    }

    public void setValorBaseLiqudaPensao9(BigDecimal valorBaseLiqudaPensao9) {
        this.valorBaseLiqudaPensao9 = valorBaseLiqudaPensao9;
    }

    public BigDecimal getValorBaseLiqudaPensao10() {
        return valorBaseLiqudaPensao10;
    }

    public void setValorBaseLiqudaPensao10(BigDecimal valorBaseLiqudaPensao10) {
        this.valorBaseLiqudaPensao10 = valorBaseLiqudaPensao10;
    }

    /**
     * toString prints the rate with a % sign after the formatted number and does not multiply it
     * by 100. A stored 27.5 therefore shows as 27,50% under a Portuguese default locale.
     */
    public BigDecimal getAliquotaIrrf() {
        return aliquotaIrrf;
    }

    public void setAliquotaIrrf(BigDecimal aliquotaIrrf) {
        this.aliquotaIrrf = aliquotaIrrf;
    }

    /**
     * Printed by toString as Base Líquida; the gross IRRF base in valorBaseBrutaIrrf never appears
     * in the text.
     */
    public BigDecimal getValorBaseLiquidaIrrf() {
        return valorBaseLiquidaIrrf;
    }

    public void setValorBaseLiquidaIrrf(BigDecimal valorBaseLiquidaIrrf) {
        this.valorBaseLiquidaIrrf = valorBaseLiquidaIrrf;
    }

    /**
     * Printed as Dedução in the IRRF part of toString, which appears only when the discount is
     * positive.
     */
    public BigDecimal getValorDeducaoIrrf() {
        return valorDeducaoIrrf;
    }

    public void setValorDeducaoIrrf(BigDecimal valorDeducaoIrrf) {
        this.valorDeducaoIrrf = valorDeducaoIrrf;
    }

    /**
     * Percentage accessors for slots 1 to 10. toString prints each percentage through
     * formatarValor, so a null percentage shows as 0,00 rather than failing.
     */
    public BigDecimal getPercentualPensao1() {
        return percentualPensao1;
    }

    public void setPercentualPensao1(BigDecimal percentualPensao1) {
        this.percentualPensao1 = percentualPensao1;
    }

    public BigDecimal getPercentualPensao2() {
        return percentualPensao2;
    }

    public void setPercentualPensao2(BigDecimal percentualPensao2) {
        this.percentualPensao2 = percentualPensao2;
    }

    public BigDecimal getPercentualPensao3() {
        return percentualPensao3;
    }

    public void setPercentualPensao3(BigDecimal percentualPensao3) {
        this.percentualPensao3 = percentualPensao3;
    }

    public BigDecimal getPercentualPensao4() {
        return percentualPensao4;
    }

    public void setPercentualPensao4(BigDecimal percentualPensao4) {
        this.percentualPensao4 = percentualPensao4;
    }

    public BigDecimal getPercentualPensao5() {
        return percentualPensao5;
    }

    public void setPercentualPensao5(BigDecimal percentualPensao5) {
        this.percentualPensao5 = percentualPensao5;
    }

    public BigDecimal getPercentualPensao6() {
        return percentualPensao6;
    }

    public void setPercentualPensao6(BigDecimal percentualPensao6) {
        this.percentualPensao6 = percentualPensao6;
    }

    public BigDecimal getPercentualPensao7() {
        return percentualPensao7;
    }

    public void setPercentualPensao7(BigDecimal percentualPensao7) {
        this.percentualPensao7 = percentualPensao7;
    }

    public BigDecimal getPercentualPensao8() {
        return percentualPensao8;
    }

    public void setPercentualPensao8(BigDecimal percentualPensao8) {
        this.percentualPensao8 = percentualPensao8;
    }

    public BigDecimal getPercentualPensao9() {
        return percentualPensao9;
    }

    public void setPercentualPensao9(BigDecimal percentualPensao9) {
        this.percentualPensao9 = percentualPensao9;
    }

    public BigDecimal getPercentualPensao10() {
        return percentualPensao10;
    }

    public void setPercentualPensao10(BigDecimal percentualPensao10) {
        this.percentualPensao10 = percentualPensao10;
    }

    @Override
    public String toString() {
        // Builds the text in one pass: the loop index, then the optional IRRF part, then one
        // |-separated part per printed slot, in order from 1 to 10.
        StringBuilder conteudo = new StringBuilder();
        conteudo.append("Loop [" + this.indice + "]");

        // The IRRF part appears only when the discount is strictly positive. compareTo ignores
        // scale, so 0.00 counts as zero and is hidden too.
        if (valorDescontoIrrf.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" [" + nrVerbaIrrf + "]");
            conteudo.append(" Base Líquida = " + formatarValor(valorBaseLiquidaIrrf));
            conteudo.append(" Dedução = " + formatarValor(valorDeducaoIrrf));
            conteudo.append(" Alíquota = " + formatarValor(aliquotaIrrf) + "%");
            conteudo.append(" IRRF = " + formatarValor(valorDescontoIrrf));
        }

        // Each slot is printed only if its valorPensao is above zero, so default or negative slots
        // are skipped even when their verba or base was set. With a zero IRRF discount and only
        // slot 2 set, with net base 1000, percentage 20 and value 200, the text is Loop [i] | [v]
        // Base = 1.000,00 % = 20,00 PA = 200,00 under a Portuguese locale.
        if (valorPensao1.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba1 + "]");
            // The slot's net base is printed, not the gross base that
            // obterValorBasePensaoPorSequencia returns.
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao1));
            conteudo.append(" % = " + formatarValor(percentualPensao1));
            conteudo.append(" PA = " + formatarValor(valorPensao1));
        }

        if (valorPensao2.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba2 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao2));
            conteudo.append(" % = " + formatarValor(percentualPensao2));
            conteudo.append(" PA = " + formatarValor(valorPensao2));
        }

        if (valorPensao3.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba3 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao3));
            conteudo.append(" % = " + formatarValor(percentualPensao3));
            conteudo.append(" PA = " + formatarValor(valorPensao3));
        }

        if (valorPensao4.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba4 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao4));
            conteudo.append(" % = " + formatarValor(percentualPensao4));
            conteudo.append(" PA = " + formatarValor(valorPensao4));
        }

        if (valorPensao5.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba5 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao5));
            conteudo.append(" % = " + formatarValor(percentualPensao5));
            conteudo.append(" PA = " + formatarValor(valorPensao5));
        }

        if (valorPensao6.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba6 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao6));
            conteudo.append(" % = " + formatarValor(percentualPensao6));
            conteudo.append(" PA = " + formatarValor(valorPensao6));
        }

        if (valorPensao7.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba7 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao7));
            conteudo.append(" % = " + formatarValor(percentualPensao7));
            conteudo.append(" PA = " + formatarValor(valorPensao7));
        }

        if (valorPensao8.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba8 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao8));
            conteudo.append(" % = " + formatarValor(percentualPensao8));
            conteudo.append(" PA = " + formatarValor(valorPensao8));
        }

        if (valorPensao9.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba9 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao9));
            conteudo.append(" % = " + formatarValor(percentualPensao9));
            conteudo.append(" PA = " + formatarValor(valorPensao9));
        }

        // Slot 10 is the last part. matricula, the gross IRRF base and the stored total are never
        // part of the text.
        if (valorPensao10.compareTo(BigDecimal.ZERO) > 0) {
            conteudo.append(" |");
            conteudo.append(" [" + nrVerba10 + "]");
            conteudo.append(" Base = " + formatarValor(valorBaseLiqudaPensao10));
            conteudo.append(" % = " + formatarValor(percentualPensao10));
            conteudo.append(" PA = " + formatarValor(valorPensao10));
        }
        
        return conteudo.toString();
    }
    
    /**
     * Turns a value into text with thousands grouping and exactly two decimals, for use in
     * toString only.
     */
    private String formatarValor(BigDecimal valor) {
        // Null yields the fixed text 0,00, so the log line still builds when a field was set to
        // null.
        if (valor == null) {
            return "0,00";
        }
        // DecimalFormat takes its separators from the JVM default locale, so 1234.5 prints as
        // 1.234,50 under a Portuguese locale and 1,234.50 under an English one. It rounds
        // half-even, so 10.125 gives 10,12 and 10.135 gives 10,14. Creating a new formatter on
        // each call shares no state, since DecimalFormat instances are not synchronized.
        NumberFormat nf = new DecimalFormat("#,##0.00");
        return nf.format(valor);
    }

    /**
     * matricula has no default and stays null until set; nothing in this class reads it.
     */
    public Integer getMatricula() {
        return matricula;
    }

    public void setMatricula(Integer matricula) {
        this.matricula = matricula;
    }

    /**
     * The gross IRRF base starts at zero and is only stored and returned here; toString prints the
     * net IRRF base instead.
     */
    public BigDecimal getValorBaseBrutaIrrf() {
        return valorBaseBrutaIrrf;
    }

    /**
     * Atualiza o valor base bruta.
     *
     * @param valorBaseBrutaIrrf Valor base bruta.
     */
    public void setValorBaseBrutaIrrf(BigDecimal valorBaseBrutaIrrf) {
        this.valorBaseBrutaIrrf = valorBaseBrutaIrrf;
    }

    /**
     * Returns the stored total, not the sum. It stays zero until its setter is called and can
     * differ from obterValorTotalDescontoPensao if slots change afterwards.
     */
    public BigDecimal getValorTotalDescontoPensaoAlimenticia() {
        return valorTotalDescontoPensaoAlimenticia;
    }

    /**
     * The setter does no calculation. Passing obterValorTotalDescontoPensao() makes the stored
     * total match the slots as they stand at that moment.
     */
    public void setValorTotalDescontoPensaoAlimenticia(BigDecimal valorTotalDescontoPensaoAlimenticia) {
        this.valorTotalDescontoPensaoAlimenticia = valorTotalDescontoPensaoAlimenticia;
    }
}
